package app.render;

import app.api2.UserSessionApi;
import app.data.DeviceInfo;
import format.RichFormatter;

/** The names a condition row's description reads, over the edit session's macro, as the condition editor builds them. */
public class RenderContext extends RichFormatter {
    public RenderContext(DeviceInfo resources, UserSessionApi session) {
        super(resources, session.getSessionState());
    }
}
