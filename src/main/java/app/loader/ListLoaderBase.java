package app.loader;

/**
 * A deferred value: load computes it when a caller asks. The int the subclasses pass tells the
 * compiled lambda kinds apart and is kept as given.
 */
public abstract class ListLoaderBase {
    public final int arity;

    public ListLoaderBase(int arity) {
        this.arity = arity;
    }

    public abstract Object load();
}
