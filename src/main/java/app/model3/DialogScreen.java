package app.model3;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import app.attributes.AttributeBundle;

import app.attributes.IntKey;

import app.event.CaptureEvent;

import dialog.DialogClickHandler;

import app.screen.ErrorView;

import app.logger.DialogResult;

import app.logging.Logger2;

public abstract class DialogScreen extends ScreenBase implements DialogClickHandler {
    public Logger2 callback;

    public String dialogTag;

    public final MutableLiveData<CaptureEvent<Boolean>> progressEvents = new MutableLiveData<>();

    public final MutableLiveData<CaptureEvent<IntKey>> errorEvents = new MutableLiveData<>();

    public abstract Object createDialogPayload();

    public DialogScreen(ErrorView dialogs, Logger2 scanState) {
        super(dialogs);
        callback = scanState;
    }

    /**
     * Every click while callback is set is forwarded to it with the current tag and a freshly built payload. This
     * handler always returns false.
     */
    @Override
    public boolean onDialogItemClick(int requestCode, DialogInterface dialog, int response, AttributeBundle params) {
        DialogResult scanEvent = new DialogResult(dialogTag, requestCode, response,
                createDialogPayload());
        Logger2 logger = callback;
        if (logger != null) {
            logger.dispatch(this, scanEvent);
        }
        return false;
    }

    @Override
    public void onDone() {
        callback = null;
    }

    public final void postErrorCode(int stringResId) {
        CaptureEvent<IntKey> event = new CaptureEvent<>();
        event.content = new IntKey(stringResId);
        errorEvents.setValue(event);
    }

    /**
     * Closes the screen with a result code, 1 done and 2 failed: the opener, registered under the
     * dialog tag, gets the code with the payload, then the screen leaves the stack.
     */
    public final void close(int resultCode) {
        Logger2 logger = callback;
        if (logger != null && dialogTag != null) {
            logger.dispatch(this, new DialogResult(dialogTag, 0, resultCode, createDialogPayload()));
        }
        postResult(null);
    }

    /** Whether the overlay screen shows; the session hides it while a capture or pick runs. */
    public boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }

    public final void postProgress(boolean mode) {
        CaptureEvent<Boolean> event = new CaptureEvent<>();
        event.content = mode;
        progressEvents.setValue(event);
        // Unlike errorEvents, each progress event is consumed right after it is posted.
        event.consume();
    }
}
