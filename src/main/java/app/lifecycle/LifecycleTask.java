package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import common.Resettable;

/**
 * Ties a purchase handler to the screen that registered it: when the screen is destroyed the
 * handler is reset, which drops its screen references and ends its billing connection.
 */
public final class LifecycleTask implements DefaultLifecycleObserver {
    public final Resettable handler;

    public LifecycleTask(Resettable handler) {
        this.handler = handler;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        handler.reset();
    }
}
