package app.core;

import app.api2.UserSessionApi;
import app.exec.Executor;
import app.logging.Logger2;
import app.model3.ScreenBase;

/**
 * The tone settings row's view model: the shadows mode (1 adjusts the colour temperature, else
 * the saturation), its enabled state, brightness, temperature and saturation. The form writes
 * the values back through its inverse listeners and reports changed fields by id.
 */
public final class ToneAdjustOperation extends ScreenBase {
    public final Logger2 logger;
    public final UserSessionApi session;
    public int shadows;
    public boolean enabled;
    public int brightness;
    public int temperature;
    public int saturation;

    public ToneAdjustOperation(Executor executor, Logger2 logger, UserSessionApi session) {
        super(executor);
        this.logger = logger;
        this.session = session;
    }
}
