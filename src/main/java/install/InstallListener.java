package install;

import lifecycle.LifecycleEvent;

/** Hears how a module install goes: its success, and the events of its lifecycle. */
public interface InstallListener {
    void onSuccess(Object result);

    void onEvent(LifecycleEvent event);
}
