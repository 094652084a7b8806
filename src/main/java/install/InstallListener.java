package install;

import lifecycle.LifecycleEvent;

/** Hears the install's lifecycle events. */
public interface InstallListener {
    void onEvent(LifecycleEvent event);
}
