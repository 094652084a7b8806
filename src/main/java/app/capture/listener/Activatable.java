/*
 * Two no-argument calls, activate and deactivate, that an implementer defines as a pair.
 */
package app.capture.listener;

public interface Activatable {
    void activate();

    void deactivate();
}
