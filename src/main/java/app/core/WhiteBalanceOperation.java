package app.core;

import app.api2.UserSessionApi;
import app.exec.Executor;
import app.logging.Logger2;
import app.model3.ScreenBase;

/**
 * The white balance settings row's view model: the reminder, auto-save and reverse checks, the
 * width slider and the two offsets typed as text. The form copies user edits into these fields;
 * a change of the auto-save check is reported as field 175.
 */
public final class WhiteBalanceOperation extends ScreenBase {
    public final Logger2 logger;
    public final UserSessionApi session;
    public boolean reminder;
    public boolean checked;
    public boolean reversed;
    public int width;
    public String offsetX;
    public String offsetY;

    public WhiteBalanceOperation(Executor executor, Logger2 logger, UserSessionApi session) {
        super(executor);
        this.logger = logger;
        this.session = session;
    }
}
