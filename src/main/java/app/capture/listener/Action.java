/*
 * A single flush call, which takes no arguments and returns nothing.
 */
package app.capture.listener;

public interface Action {

    void flush();

}
