/*
 * Dialog presenter that stores an image-capture timeout in preferences under
 * "ImageCaptureDefTimeout". It reads nothing from the incoming bundle and returns no payload, so
 * setTimeout is its only effect.
 */
package app.detail;

import app.screen.ScreenContext;
import app.logging.Logger2;
import app.api2.UserSessionApi;
import app.model3.DialogScreen;
import app.prefs2.Settings2;
import app.attributes.AttributeBundle;

public final class CaptureTimeoutPresenter extends DialogScreen {
    public final UserSessionApi app;
    public final Settings2 preferences;

    public CaptureTimeoutPresenter(ScreenContext context, Logger2 logger, Settings2 preferences, UserSessionApi app) {
        super(context, logger);
        this.preferences = preferences;
        this.app = app;
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {

    }

    @Override
    public final Object createDialogPayload() {
        return null;
    }

    public final void setTimeout(int timeout) {
        // The stored value is read with a default of 0, so on a fresh install setTimeout(0) writes
        // nothing and sends no change notification.
        if (preferences.prefs.getInt(0, "ImageCaptureDefTimeout") == timeout)
            return;

        Integer value = timeout;
        preferences.prefs.putValue("ImageCaptureDefTimeout", value);

        notifyChanged(318);
    }
}
