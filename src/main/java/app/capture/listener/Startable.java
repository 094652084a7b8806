/*
 * One start call, with no arguments and no result.
 */
package app.capture.listener;

public interface Startable {
    void start();
}
