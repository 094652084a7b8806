package app.core;

import app.api2.UserSessionApi;
import app.base.BaseController;
import app.capture.listener.CaptureResolver;
import app.check.ScreenStack;
import app.logging.Logger2;
import app.model3.RowItem;
import app.screen.ErrorView;
import app.ui2.ActionPipeline;
import app.ui2.BaseListPresenter;

/**
 * The overlay's menu of actions to add: a list screen over the session whose picked row
 * (ActionDispatcher's onResult) closes it, leaving the screens below it as they were.
 */
public final class ActionMenuController extends BaseController {
    /** Where a picked action goes to be added to the macro. */
    public final ActionPipeline pipeline;

    public ActionMenuController(ErrorView errorView, Logger2 logger, UserSessionApi session, ScreenStack navigator,
                                CaptureResolver resolver, ActionPipeline pipeline, BaseListPresenter<RowItem> listener) {
        super(errorView, logger, session, navigator, resolver, listener);
        this.pipeline = pipeline;
    }

    /** Closes this menu and the screens it opened: count screens leave the top of the stack. */
    public final void finish(int count) {
        for (int i = 0; i < count; i++) {
            navigator.popScreen(null);
        }
    }

    @Override
    public final Object createDialogPayload() {
        // The menu opens no dialog of its own, as ListController.
        return null;
    }
}
