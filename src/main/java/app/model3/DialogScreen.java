package app.model3;

import android.content.DialogInterface;

import androidx.lifecycle.v_2;

import app.attributes.AttributeBundle;

import app.attributes.IntKey;

import app.event.CaptureEvent;

import dialog.DialogClickHandler;

import app.dialog.ErrorView;

import app.logger.DialogResult;

import app.logger.Logger2;

public abstract class DialogScreen extends ScreenBase implements DialogClickHandler {
    public Logger2 callback;

    public String dialogTag;

    public final v_2<CaptureEvent<Boolean>> progressEvents = new v_2<>();

    public final v_2<CaptureEvent<IntKey>> errorEvents = new v_2<>();

    public abstract Object createDialogPayload();

    public DialogScreen(ErrorView dialogs, Logger2 scanState) {
        super(dialogs);
        callback = scanState;
    }

    /**
     * Every click is forwarded to callback with the current tag and a freshly built payload. This
     * handler always returns false.
     */
    @Override
    public boolean onDialogItemClick(int requestCode, DialogInterface dialog, int response, AttributeBundle params) {
        DialogResult scanEvent = new DialogResult(dialogTag, requestCode, response,
                createDialogPayload());
        callback.dispatch(this, scanEvent);
        return false;
    }

    @Override
    public void onDone() {
        callback = null;
    }

    public final void postErrorCode(int stringResId) {
        CaptureEvent<IntKey> event = new CaptureEvent<>();
        event.content = new IntKey(stringResId);
        errorEvents.j(event);
    }

    public final void postProgress(boolean mode) {
        CaptureEvent<Boolean> event = new CaptureEvent<>();
        event.content = mode;
        progressEvents.j(event);
        // Unlike errorEvents, each progress event is consumed right after it is posted.
        event.consume();
    }
}
