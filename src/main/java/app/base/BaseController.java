package app.base;

import app.api2.UserSessionApi;
import app.capture.listener.CaptureResolver;
import app.check.ScreenStack;
import app.screen.ErrorView;
import app.logging.Logger2;
import app.model3.DetailScreen;
import app.model3.RowItem;
import app.ui2.BaseListPresenter;

/**
 * Base for detail screens that share a session, a navigator, a resolver and a row-list presenter.
 * All four are final and set only here. onDone clears the callback and the dialog payload is nothing.
 */
public abstract class BaseController extends DetailScreen {

    public final UserSessionApi session;
    public final ScreenStack navigator;
    public final CaptureResolver resolver;
    public final BaseListPresenter<RowItem> listener;
    public BaseController(ErrorView errorView, Logger2 logger, UserSessionApi session,
                          ScreenStack navigator, CaptureResolver resolver,
                          BaseListPresenter<RowItem> listener) {
        super(errorView, logger);
        this.session = session;
        this.navigator = navigator;
        this.resolver = resolver;
        this.listener = listener;
    }

    @Override
    public void onDone() {
        // Drops the callback reference. An override must clear it too, as LoadableController does.
        this.callback = null;
    }

    @Override
    public Object createDialogPayload() {
        return null;
    }
}
