/*
 * Lets callers start, stop, query and set the mode of automatic screen-off.
 */
package sensor.autoscreen;

public interface ScreenOffControl {

    void start();
    void stop();
    void setMode(final int mode);
    boolean isRunning();

}
