/*
 * Stores the API in host before registering a TaskDispatcher built with 6 and this binder as its
 * callback, so host is already set when the callback first holds the binder.
 */
package app.lifecycle;

import app.api2.PlaybackApi;
import app.task.TaskDispatcher;

public final class LifecycleBinder {
    public final PlaybackApi host;

    public LifecycleBinder(PlaybackApi api) {
        this.host = api;
        api.registerCallback(new TaskDispatcher(6, this));
    }
}
