package app.factory;

import inject.ValueProvider;
import app.network.ResponseCache;

/**
 * Creates a new {@link ResponseCache} on every call; the shared provider instance is held
 * by {@link InstanceHolderE}.
 */
public final class StatelessProviderE implements ValueProvider {

    /**
     * Every call returns a distinct ResponseCache, never shared between callers.
     */
    @Override
    public final Object get() {
        return new ResponseCache();
    }

    /**
     * JVM class initialization creates the instance once, on first access.
     */
    public static final class InstanceHolderE {

        public static final StatelessProviderE instance = new StatelessProviderE();
    }
}
