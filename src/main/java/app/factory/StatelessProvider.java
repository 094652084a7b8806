package app.factory;

import config.ConfigStore;
import inject.ValueProvider;

/**
 * Creates a new {@link ConfigStore} on every call; the shared provider instance is held
 * by {@link InstanceHolder}.
 */
public final class StatelessProvider implements ValueProvider {

    /**
     * Nothing is cached: every call returns a distinct ConfigStore.
     */
    @Override
    public final Object get() {
        return new ConfigStore();
    }

    /**
     * JVM class initialization creates the instance once, on first access.
     */
    public static final class InstanceHolder {

        public static final StatelessProvider instance = new StatelessProvider();
    }
}
