package app.factory2;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.obrimex.mobile.EMMApplication;

import app.ui7.ViewFactory;

/**
 * Gives a screen its view model of a class: the one the screen already holds, else a new one built
 * by the factory that the screen component registers for that class. A view model lives as long as
 * its screen. The screens construct it with 0 (or nothing); the value selects nothing.
 */
public final class ViewModelFactory {
    /** Each screen's view models by class; a screen that is gone takes its view models with it. */
    private static final Map<Object, Map<Class<?>, Object>> HELD = new WeakHashMap<>();

    public final int variant;

    public ViewModelFactory() {
        this(0);
    }

    public ViewModelFactory(int variant) {
        this.variant = variant;
    }

    public final <T> T create(Object owner, Class<T> type) {
        synchronized (HELD) {
            Map<Class<?>, Object> models = HELD.get(owner);
            if (models == null) {
                models = new HashMap<>();
                HELD.put(owner, models);
            }
            Object model = models.get(type);
            if (model == null) {
                EMMApplication application = EMMApplication.instance;
                ViewFactory factory = application.getScreenComponent().viewModelFactories.get(type);
                if (factory == null) {
                    throw new IllegalArgumentException("No view model factory for " + type.getName());
                }
                model = factory.createComponent(application);
                models.put(type, model);
            }
            return type.cast(model);
        }
    }

    public final Object genericFun(Object owner, Class<?> type) {
        return create(owner, type);
    }
}
