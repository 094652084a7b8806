package app.clock;

import app.capture.listener.CacheSpec;
import inject.ValueProvider;

/**
 * A lazy graph value, built as new CacheClock(kind, provider): the provider is asked once, on the
 * first get(), and its value kept (the fetch tasks read it as their CacheSpec); callers that want a
 * fresh value read the provider itself. new CacheClock(kind) holds no provider: the session host's
 * own clock, which has no value to hand out.
 */
public class CacheClock implements CacheSpec<Object>, ValueProvider<Object> {
    public final int kind;
    public final Object provider;
    private Object value;
    private boolean resolved;

    public CacheClock(int kind) {
        this(kind, null);
    }

    public CacheClock(int kind, Object provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            if (provider == null) {
                throw new IllegalStateException("CacheClock " + kind + " has no provider");
            }
            value = ((ValueProvider<?>) provider).get();
            resolved = true;
        }
        return value;
    }
}
