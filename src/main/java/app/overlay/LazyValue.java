/*
 * Lazily caches a ValueProvider result with double-checked locking. The volatile field publishes
 * the value to other threads, and a null result is fetched again on every call.
 */
package app.overlay;

import common.CacheClock;
import inject.ValueProvider;

public final class LazyValue<T> extends CacheClock {
    public volatile T cached;

    public LazyValue(int i, Object provider) {
        super(i, provider);
    }

    @Override
    public final T getCached() {
        if (this.cached == null) {
            synchronized (this) {
                if (this.cached == null) {
                    this.cached = (T) ((ValueProvider) provider).get();
                }
            }
        }
        return this.cached;
    }
}
