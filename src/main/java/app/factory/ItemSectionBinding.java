package app.factory;

import android.app.Application;

import inject.ValueProvider;

/**
 * The application module: the application that the graph's providers build their objects from.
 */
public final class ItemSectionBinding implements ValueProvider<Application> {
    public final Application application;

    public ItemSectionBinding(Application application) {
        this.application = application;
    }

    @Override
    public Application get() {
        return application;
    }
}
