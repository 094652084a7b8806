package app.capture.listener;

import app.observer.StateObserver;

/**
 * register and unregister take the same StateObserver type and return nothing.
 */
public interface ObserverRegistry {
    void register(StateObserver observer);    // Registers an observer
    void unregister(StateObserver observer);  // Unregisters an observer
}
