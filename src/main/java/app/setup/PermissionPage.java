package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.event.CaptureEvent;

/** The help page: its links open pages of the help site; results asks the screen for the contact form. */
public class PermissionPage extends BasePage {
    public final MutableLiveData<CaptureEvent<Boolean>> results = new MutableLiveData<>();
}
