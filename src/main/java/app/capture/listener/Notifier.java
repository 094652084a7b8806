/*
 * Sends a message string through send and returns nothing.
 */
package app.capture.listener;

public interface Notifier {
    void send(String msg);
}
