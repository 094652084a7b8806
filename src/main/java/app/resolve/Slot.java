package app.resolve;

/**
 * Where a resolved name lives at run time: {@code depth} frames up from the current one, at
 * {@code index} in that frame. ScopeResolver2 fills it in, the interpreter reads it.
 */
public final class Slot {
    public int depth;
    public int index;
}
