/*
 * Dialog presenter for entering a record name as text. setSuccessHandler reads the tag from key 6
 * and the text from key 16, using an empty string when the text is absent. The text itself is the
 * dialog payload. On option 1, a non-blank text that already names a record posts an event to
 * textLiveData and stops the click there. Every other click goes to the superclass and returns
 * false.
 */
package app.detail;

import android.content.DialogInterface;

import java.util.EnumSet;
import java.util.Objects;

import app.event.CaptureEvent;
import app.screen.ScreenContext;
import app.logging.Logger2;
import app.api2.UserSessionApi;
import app.model3.DialogScreen;
import app.model7.MediaType;
import app.util2.Utils2;
import app.attributes.AttributeBundle;

public final class TextPresenter extends DialogScreen {
    public final androidx.lifecycle.MutableLiveData<CaptureEvent<Integer>> textLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final UserSessionApi app;
    public String text;

    public TextPresenter(ScreenContext context, Logger2 logger, UserSessionApi app) {
        super(context, logger);
        this.app = app;
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {
        if (data == null)
            return;

        if (!data.hasKey(6))
            return;

        this.dialogTag = String.valueOf(Objects.requireNonNull(data.get(6)));
        // String.valueOf turns any non-string value under key 16 into its text form.
        this.text = String.valueOf(data.get(16) == null ? "" : data.get(16));
    }

    @Override
    public final void onDone() {
        callback = null;
    }

    @Override
    public final Object createDialogPayload() {
        return text;
    }

    @Override
    public final boolean onDialogItemClick(int tag, final DialogInterface component, int option, AttributeBundle data) {
        if (option == 1 && !Utils2.isBlank(this.text)) {
            // Only RECORD entries count as a clash.
            if (this.app.lookupCookies(this.text, EnumSet.of(MediaType.RECORD)) != null) {
                CaptureEvent<Integer> event = new CaptureEvent<>();
                event.content = 2131952165;
                textLiveData.setValue(event);
                return true;
            }
        }

        super.onDialogItemClick(tag, component, option, data);

        return false;
    }
}
