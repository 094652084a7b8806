package cache;

import inject.ValueProvider;

/**
 * A graph provider kept for later, built as new CacheClock(kind, provider): the holder (the message
 * factory, the request sender) reads provider and asks it when the value is needed; get() asks it
 * once and keeps the value.
 */
public class CacheClock implements ValueProvider<Object> {
    public final int kind;
    public final Object provider;
    private Object value;
    private boolean resolved;

    public CacheClock(int kind, Object provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            value = ((ValueProvider<?>) provider).get();
            resolved = true;
        }
        return value;
    }
}
