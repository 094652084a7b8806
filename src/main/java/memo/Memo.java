package memo;

import inject.ValueProvider;

/**
 * A provider that asks its source once and then hands out that one value: the graph's singletons.
 */
public final class Memo<T> implements ValueProvider<T> {

    private static final Object UNSET = new Object();

    private volatile ValueProvider<T> source;
    private volatile Object value = UNSET;

    private Memo(ValueProvider<T> source) {
        this.source = source;
    }

    /** Wraps source once; a provider that is already memoized is returned as it is. */
    public static <T> ValueProvider<T> wrap(ValueProvider<T> source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        if (source instanceof Memo) {
            return source;
        }
        return new Memo<>(source);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    // The source is no longer needed once its value is kept.
                    source = null;
                }
            }
        }
        return (T) result;
    }
}
