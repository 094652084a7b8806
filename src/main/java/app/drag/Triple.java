package app.drag;

/**
 * Mutable holder for three untyped values; all start as null.
 */
public final class Triple {
    public Object first;
    public Object second;
    public Object third;
}
