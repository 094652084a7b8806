/*
 * Sets up a BaseFunction for a find-image step: bound type 13 actions are switched to waiting for
 * the image to appear, the selectable ids come from FlowUtils.getFontSizes, and toggleFlag flips
 * the inherited flag.
 */
package app.detail;

import java.util.List;

import app.action.Action;
import app.action.FindImageAction;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.logging.Logger2;
import app.model7.GestureType;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.screen.ErrorView;

public final class OverlayPresenter extends BaseFunction {

    public OverlayPresenter(ErrorView view, UserSessionApi session, NodeFactory nodeFactory, Logger2 copier, PlaybackController engine, ActionSheet playback, LazyValue parser)
    {
        super(view, session, nodeFactory, copier, engine, playback, parser);
    }

    @Override
    public final List<Integer> getSelectedIds() { return FlowUtils.getFontSizes(); }


    @Override
    public final Action getItem() {
        return this.action;
    }

    /**
     * Other action types are bound unchanged.
     */
    @Override
    public final void onItemBound(Action item) {

        if(item != null && item.getType() == 13) {
            ((FindImageAction)item).setImageDetectionType(GestureType.WAIT_APPEAR);
        }

    }

    /**
     * Each call inverts the flag and signals property 82, so two calls restore it.
     */
    @Override
    public final void toggleFlag() {
        this.flag = !this.flag;
        this.notifyPropertyChanged(82);
    }

}
