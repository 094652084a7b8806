/*
 * Turns the screen off while something is close to the device by holding a proximity screen-off
 * wake lock that is driven by sensor readings. start creates a background HandlerThread, picks the
 * proximity or light sensor by mode, and registers the matching listener on that thread, and each
 * reading then acquires or releases the wake lock. stop unregisters every listener, quits the
 * thread, and releases and drops the wake lock. start, stop and the two wake-lock helpers
 * synchronize on the shared static LOCK, and setMode takes effect on the next start.
 */
package sensor.autoscreen;

import clock.CacheClock;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.util.SparseArray;

public final class ProximityScreenController implements ScreenOffControl {

    /**
     * Static, so every instance serializes start, stop and wake-lock changes through the same
     * monitor.
     */
    public static final Object LOCK = new Object();

    public final SensorManager sensorManager;
    public final PowerManager powerManager;

    // 0: proximity sensor compared with its maximum range, 1: light sensor compared with a fixed threshold
    public int mode = 0;
    /**
     * Keyed by mode, so listeners.get(mode) returns the listener that matches the sensor chosen in
     * start.
     */
    public final SparseArray<SensorEventListener> listeners = new SparseArray<>();

    /**
     * Volatile because isRunning reads it without taking LOCK.
     */
    public volatile boolean running;
    public Sensor                sensor;
    public PowerManager.WakeLock wakeLock;
    public HandlerThread         handlerThread;
    public Handler               handler;

    public ProximityScreenController(SensorManager sensorManager,
                                     PowerManager powerManager,
                                     CacheClock clock) {

        this.sensorManager = sensorManager;
        this.powerManager  = powerManager;

        listeners.put(0, new MaxRangeListener(this));
        listeners.put(1, new ThresholdListener(this));

        // The wake lock stays null when the device does not support the proximity screen-off
        // level, and the helpers then do nothing.
        recreateWakeLock();

        clock.init();
    }

    @Override
    public void start() {
        synchronized (LOCK) {
            if (running) return;

            // Needed on every start because stop sets wakeLock to null.
            recreateWakeLock();

            // stop sets the thread and the handler to null, so they are created again on the next
            // start after a stop.
            if (handlerThread == null) {
                handlerThread = new HandlerThread("emm:SensorHandlerThread");
                handlerThread.start();
            }

            if (handler == null) {
                handler = new Handler(handlerThread.getLooper());
            }

            switch (mode) {
                case 0:  sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);    break;
                case 1:  sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);        break;
                default: sensor = null;                                                     break;
            }

            // A missing sensor, or an unknown mode such as 2, throws ControllerException out of
            // start without declaring it, and running stays false.
            if (sensor == null) {
                throw sneakyThrow(new ControllerException());
            }

            // Unregistering first keeps the same listener from being registered twice for this
            // sensor.
            sensorManager.unregisterListener(listeners.get(mode), sensor);
            // Readings arrive on the background handler, so listener callbacks take LOCK away from
            // the main thread.
            sensorManager.registerListener(listeners.get(mode), sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);

            running = true;
        }
    }

    @Override
    public void stop() {
        synchronized (LOCK) {
            if (!running) return;

            // Unregisters every listener, so the one start registered is removed even if the mode
            // changed since.
            for (int i = 0; i < listeners.size(); i++) {
                sensorManager.unregisterListener(listeners.valueAt(i), sensor);
            }
            // quitSafely lets messages that are already due finish before the looper stops.
            handlerThread.quitSafely();
            handlerThread   = null;
            handler         = null;

            releaseWakeLock();

            wakeLock             = null;
            running              = false;
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public static final class MaxRangeListener implements SensorEventListener {

        public final ProximityScreenController controller;

        public MaxRangeListener(ProximityScreenController controller) {
            this.controller = controller;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // A reading below the sensor's maximum range counts as near: with a maximum of 5, a
            // reading of 0 acquires the lock and 5 releases it.
            if (event.values[0] < event.sensor.getMaximumRange()) {
                controller.acquireWakeLock();
            } else {
                controller.releaseWakeLock();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    }

    public static final class ThresholdListener implements SensorEventListener {

        public final ProximityScreenController controller;

        public ThresholdListener(ProximityScreenController controller) {
            this.controller = controller;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Light readings of 20 lux or less count as covered, so 15 acquires the lock and 21
            // releases it.
            if (event.values[0] <= 20f) {
                controller.acquireWakeLock();
            } else {
                controller.releaseWakeLock();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    }


    public void recreateWakeLock() {
        // Releases a held lock before the field is replaced, so the old lock is not left held.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();

        // If the level is unsupported, wakeLock keeps its previous value, which is null after
        // stop.
        if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "emm:AutoScreenOff");
        }

        if (wakeLock != null) {
            // Not reference counted, so a single release undoes any number of acquires.
            wakeLock.setReferenceCounted(false);
        }
    }

    public void releaseWakeLock() {
        synchronized (LOCK) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void acquireWakeLock() {
        synchronized (LOCK) {
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }
    }

    // Throws the given exception unchanged, even if it is checked and undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
