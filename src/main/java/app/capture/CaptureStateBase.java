/*
 * Camera source base: setActive and reset do nothing, and isActive always returns false.
 */
package app.capture;

import app.capture.listener.CameraSource;

abstract public class CaptureStateBase implements CameraSource {
    @Override
    public void setActive(boolean active) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    public void reset() {

    }
}
