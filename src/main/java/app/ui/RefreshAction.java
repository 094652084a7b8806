package app.ui;

import app.loader2.ResourceCache;
import app.util4.Job;

/**
 * A background refresh started from a click; kind 3 fetches a cached payload from the server
 * again and writes it over the cache, so the next load reads the new copy.
 */
public final class RefreshAction implements Job {
    public final int kind;
    public final Object target;

    public RefreshAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() throws Exception {
        ResourceCache cache = (ResourceCache) target;
        cache.write(cache.fetchFromNetwork(), true);
    }
}
