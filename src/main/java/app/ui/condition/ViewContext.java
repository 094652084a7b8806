/*
 * Extends RenderContext with the WindowHost whose view supplies the Android Context for building
 * views, and with the SettingsController that the condition listeners use.
 */
package app.ui.condition;

import app.api2.UserSessionApi;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.detail.SettingsController;
import app.render.RenderContext;

import android.content.Context;

public final class ViewContext extends RenderContext {
    public final WindowHost owner;
    /**
     * The constructor does not set this field; listeners built while it is null ignore their
     * clicks.
     */
    public SettingsController controller;

    public ViewContext(WindowHost owner, DeviceInfo deviceInfo, UserSessionApi session) {
        super(deviceInfo, session);
        this.owner = owner;
    }

    public final Context getContext2() {
        return owner.getHostView().getContext();
    }
}
