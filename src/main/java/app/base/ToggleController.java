/*
 * Abstract detail screen that adds only a public enabled flag and start and stop hooks each
 * subclass must supply.
 */
package app.base;

import app.screen.ErrorView;
import app.logging.Logger2;
import app.model3.DetailScreen;

public abstract class ToggleController extends DetailScreen {

    public ToggleController(ErrorView screenManager,
                            Logger2 errorReporter) {
        super(screenManager, errorReporter);
    }

    public boolean enabled;

    public abstract void onStart();

    public abstract void onStop();
}
