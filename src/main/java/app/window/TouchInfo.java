package app.window;

import android.view.MotionEvent;

/**
 * What one touch tells of the device that made it: the input device, contact size, pressure,
 * tool type and raw screen position of its first pointer.
 */
public final class TouchInfo {
    public int deviceId;
    public float size;
    public float pressure;
    public int toolType;
    public int rawX;
    public int rawY;

    public void readFrom(MotionEvent event) {
        deviceId = event.getDeviceId();
        size = event.getSize();
        pressure = event.getPressure();
        toolType = event.getToolType(0);
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
    }
}
