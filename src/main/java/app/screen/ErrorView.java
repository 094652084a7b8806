package app.screen;

import androidx.lifecycle.MutableLiveData;

import app.dialog.DialogInfo;
import app.event.CaptureEvent;

/**
 * The channel through which view models ask the screen for a dialog, a message text, a message
 * given by string resource, or a status code; the screen observes each live value.
 */
public class ErrorView {
    public final MutableLiveData<CaptureEvent<DialogInfo>> dialogEvents = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<String>> messageEvents = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Integer>> liveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent> statusData = new MutableLiveData<>();

    public void show(DialogInfo info) {
        dialogEvents.setValue(new CaptureEvent<>(info));
    }

    public void show(int messageRes) {
        liveData.setValue(new CaptureEvent<>(messageRes));
    }

    public void report(String text) {
        messageEvents.setValue(new CaptureEvent<>(text));
    }

    public void showMessage(String text) {
        report(text);
    }
}
