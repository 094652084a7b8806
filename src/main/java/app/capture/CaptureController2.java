/*
 * Picks one of two camera sources each time it is asked, by reading the integer preference
 * "CaptureMode": 0 selects defaultState, and any other value selects alternateState. setRunning
 * and stop forward to whichever source is selected at that moment. release stops the default state
 * whatever the mode. refreshView only posts a task to the host's handler, so that work runs later
 * on the handler's thread.
 */
package app.capture;

import app.capture.listener.CameraSource;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.WindowHost;
import app.prefs2.Settings2;
import app.runtime.task.FontLoadTask;

public final class CaptureController2 implements CaptureControllerContract {
    public final WindowHost host;
    public final Settings2 settings;
    public final CaptureStateBase defaultState;
    public final FrameDecoder alternateState;


    public CaptureController2(WindowHost host, Settings2 settings, CaptureStateBase defaultState, FrameDecoder alternateState) {
        this.host = host;
        this.settings = settings;
        this.defaultState = defaultState;
        this.alternateState = alternateState;
    }

    @Override
    public CameraSource currentState() {
        if (settings.prefs.getInt(0, "CaptureMode") == 0) {
            return defaultState;
        } else {
            return alternateState;
        }
    }

    @Override
    public void release() {
        defaultState.stopCapture();
    }

    @Override
    public void stop() {
        setRunning(false);
    }

    @Override
    public void setRunning(boolean running) {
        // An update is posted only while the selected source reports inactive. A default state
        // that keeps CaptureStateBase's isActive always returns false, so it always gets the
        // update.
        if (!currentState().isActive()) {
            currentState().postFrameUpdate(running);
        }
    }

    @Override
    public boolean isAvailable() {
        return settings.useCaptureBlkFix();
    }

    @Override
    public boolean usesDefaultMode() {
        return settings.prefs.getInt(0, "CaptureMode") == 0;
    }

    @Override
    public void refreshView() {
        host.getHandler().post(new FontLoadTask(5, this));
    }

    @Override
    public CaptureStateBase getDefaultState() {
        return defaultState;
    }
}
