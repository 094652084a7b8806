package sensor.autoscreen;

/** Thrown by {@link ScreenOffControl#start()} when the device lacks the sensor the chosen mode needs. */
public class ControllerException extends Exception {
    public ControllerException() {
        super("The sensor for this screen-off mode is not available");
    }
}
