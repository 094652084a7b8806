package common;

/**
 * A value taken from a graph provider when it is first needed, built as new X(kind, provider);
 * getCached gives the value (LazyValue asks the provider once and keeps what it gives).
 */
public abstract class CacheClock {
    public final int kind;
    public final Object provider;

    public CacheClock(int kind, Object provider) {
        this.kind = kind;
        this.provider = provider;
    }

    public abstract Object getCached();
}
