/*
 * Binds a Controller into the implementer through one bind call.
 */
package app.capture.listener;

import app.controller.Controller;

public interface ControllerBinder {
    void bind(Controller controller);
}
