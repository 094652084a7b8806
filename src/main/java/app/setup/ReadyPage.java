package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.event.CaptureEvent;

/** The capture page: result asks the screen to start the screen-capture request. */
public class ReadyPage extends BasePage {
    public final MutableLiveData<CaptureEvent<Boolean>> result = new MutableLiveData<>();
}
