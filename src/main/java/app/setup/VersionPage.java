package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.event.CaptureEvent;

/**
 * The overlay page: supported tells whether the app may draw over other apps (the wizard's screen
 * reads it again on each resume). connectedResult asks the screen to open the permission's
 * system screen, checkResult the app's settings.
 */
public class VersionPage extends BasePage {
    public boolean supported;
    public final MutableLiveData<CaptureEvent<Boolean>> connectedResult = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> checkResult = new MutableLiveData<>();
}
