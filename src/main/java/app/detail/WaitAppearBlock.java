/*
 * Item menu for a group whose find-image children are switched to wait-appear detection.
 * onItemLoaded lets the base class load first, then builds the descriptor from the loaded action.
 * When that descriptor has an origin, onItemBound sets every bound type-13 item to WAIT_APPEAR,
 * and getSelectedIds returns FlowUtils.getFontSizes instead of the base ids. toggleFlag posts
 * navigation 74 with the current action.
 */
package app.detail;

import app.screen.ErrorView;
import app.action.FindImageAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.ClassDescriptor;
import app.attributes.FlowUtils;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.model7.GestureType;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.logging.Logger2;
import app.action.Action;

import java.util.List;

public final class WaitAppearBlock extends ItemMenuController {
    public ClassDescriptor descriptor;

    public WaitAppearBlock(ErrorView errors, UserSessionApi session, NodeFactory nodeFactory, Logger2 executor,
                           PlaybackController playback, ActionSheet helper, LazyValue lazy) {
        super(errors, session, nodeFactory, executor, playback, helper, lazy);
    }

    @Override
    public void toggleFlag() {
        // The navigation arguments are built from the same opcode and the current action.
        postNavigation(74, AttributeBundle.ofOpcode(74, this.action, null));
    }

    @Override
    public void onItemLoaded(Action resolved) {
        // The base class handles the load first; the descriptor is then built from the loaded group.
        super.onItemLoaded(resolved);
        // The descriptor is rebuilt on every load, so it always matches the current action.
        this.descriptor = FlowUtils.collectTree(this.action);
    }

    @Override
    public void onItemBound(Action item) {
        // 13: find-image node
        if (this.descriptor == null || this.descriptor.origin == null || item == null
                || item.getType() != 13) return;
        ((FindImageAction) item).setImageDetectionType(GestureType.WAIT_APPEAR);
    }

    @Override
    public List<Integer> getSelectedIds() {
        // Same condition as in onItemBound: a descriptor with an origin.
        if (this.descriptor != null && this.descriptor.origin != null) {
            return FlowUtils.getFontSizes();
        }
        return super.getSelectedIds();
    }
}
