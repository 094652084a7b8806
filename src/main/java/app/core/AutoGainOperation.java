package app.core;

import app.exec.Executor;
import app.logging.Logger2;
import app.model.DetailsHolder;
import app.model3.ScreenBase;
import app.prefs2.Settings2;

/**
 * The auto gain settings row's view model. Its option check shows the payload flags of the value
 * holder it is given (active checks the box, enabled enables it) and writes the box's state back.
 */
public final class AutoGainOperation extends ScreenBase {
    public final Logger2 logger;
    public final Settings2 settings;
    public DetailsHolder valueHolder;

    public AutoGainOperation(Executor executor, Logger2 logger, Settings2 settings) {
        super(executor);
        this.logger = logger;
        this.settings = settings;
    }
}
