package app.runtime.task;

import app.api2.SessionApi;

/**
 * A holder of the play or edit session's controller, as the mode services give it out
 * (getController()); ActionDispatcher's case 8 asks it to refresh.
 */
public interface ControllerHolder {
    SessionApi getController();
}
