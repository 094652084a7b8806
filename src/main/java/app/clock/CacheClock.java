package app.clock;

import app.capture.listener.CacheSpec;

/**
 * A lazy graph value, built as new CacheClock(kind, provider): the provider is asked once, on the
 * first get(), and its value kept (the fetch tasks read it as their CacheSpec); callers that want a
 * fresh value read the provider itself. new CacheClock(kind) holds no provider: the session host's
 * own clock, which has no value to hand out.
 */
public class CacheClock extends cache.CacheClock implements CacheSpec<Object> {

    public CacheClock(int kind) {
        this(kind, null);
    }

    public CacheClock(int kind, Object provider) {
        super(kind, provider);
    }

    @Override
    public synchronized Object get() {
        if (provider == null) {
            throw new IllegalStateException("CacheClock " + kind + " has no provider");
        }
        return super.get();
    }
}
