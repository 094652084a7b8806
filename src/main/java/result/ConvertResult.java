package result;

/**
 * What an element converter did with one action: done when it added a node to the sink, none
 * when the action gave nothing.
 */
public final class ConvertResult {
    private static final ConvertResult DONE = new ConvertResult(true);
    private static final ConvertResult NONE = new ConvertResult(false);

    public final boolean added;

    private ConvertResult(boolean added) {
        this.added = added;
    }

    public static ConvertResult done() {
        return DONE;
    }

    public static ConvertResult none() {
        return NONE;
    }

    public boolean isDone() {
        return added;
    }
}
