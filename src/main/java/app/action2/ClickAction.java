package app.action2;

import app.action.Action;
import app.api2.UserSessionApi;
import app.screen.ScreenContext;

import image.zoom.ViewMapper;

public final class ClickAction extends BaseAction {

    public final ViewMapper overlayHelper;
    public app.action.ClickAction clickAction;


    public ClickAction(final ScreenContext context, final ViewMapper overlayHelper, final UserSessionApi listener) {
        super(context, listener);
        this.overlayHelper = overlayHelper;
    }

    @Override
    public final void release() {
        // Dropping the reference makes getActionData() return null afterwards.
        clickAction = null;
    }

    @Override
    public final Object getActionData() {
        return clickAction;
    }

    @Override
    public final void setActionData(Action action) {
        // Only type 0 is accepted. Any other type throws before the field is assigned, so the
        // previous clickAction stays.
        if(action.getType() != 0) throw new RuntimeException("Click Action only");
        clickAction = (app.action.ClickAction) action;
    }

}
