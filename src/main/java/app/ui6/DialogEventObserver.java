package app.ui6;

import app.attributes.IntKey;
import app.event.CaptureEvent;
import app.model3.ScreenBase;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Shows a dialog screen's error events (DialogScreen.postErrorCode) while its dialog is up: each
 * event not yet handled shows its string once. kind is kept as the dialog passes it (1).
 */
public final class DialogEventObserver implements Observer<CaptureEvent<IntKey>> {
    public final BaseDialogFragment fragment;
    public final ScreenBase screen;
    public final int kind;

    public DialogEventObserver(BaseDialogFragment fragment, ScreenBase screen, int kind) {
        this.fragment = fragment;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onChanged(CaptureEvent<IntKey> event) {
        if (event == null) {
            return;
        }
        IntKey message = event.getContentIfNotHandled();
        Context context = fragment.context;
        if (message != null && context != null) {
            Toast.makeText(context, message.value, Toast.LENGTH_SHORT).show();
        }
    }
}
