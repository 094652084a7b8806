package app.capture.listener;

/** The device's battery: whether it charges, through what, and how full it is. */
public interface BatteryInfo {
    boolean isCharging();

    boolean isPluggedUsb();

    boolean isPluggedIn();

    double getLevel();
}
