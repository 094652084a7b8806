package app.config;

import androidx.lifecycle.MutableLiveData;

import app.event.CaptureEvent;
import app.screen.ErrorView;

/**
 * The app-wide event channel of the main screens: beside the messages and dialogs of ErrorView it
 * carries the network error, service unavailable, clear, refresh and pause events that the host
 * screen acts on.
 */
public class AppConfig extends ErrorView {
    public final MutableLiveData<CaptureEvent> events = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent> serviceUnavailableEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent> clearRequest = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent> pausedEvent = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<String>> messageEvent = new MutableLiveData<>();
    /** Results posted by one screen for another (the subscription check's "EVT0"). */
    public final MutableLiveData<CaptureEvent> configState = new MutableLiveData<>();

    /** A running request's progress dialog: true shows it, false closes it. */
    public final MutableLiveData<CaptureEvent<Boolean>> progressState = new MutableLiveData<>();
    /** The server said the session is over (410) and its message was closed: the host leaves. */
    public final MutableLiveData<CaptureEvent> eventState = new MutableLiveData<>();
    /** A message for the host screen to show while a request runs. */
    public final MutableLiveData<CaptureEvent<String>> messageState = new MutableLiveData<>();

    /** The request is over (sent or failed): its progress dialog closes. */
    public void closeDialog() {
        progressState.setValue(new CaptureEvent<>(Boolean.FALSE));
    }

    public void emitPaused() {
        pausedEvent.setValue(CaptureEvent.empty());
    }
}
