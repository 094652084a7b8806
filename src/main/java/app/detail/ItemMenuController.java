package app.detail;

import app.action.Action;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.capture2.ScanSession;
import app.logging.Logger2;
import app.node.ContainerNode;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.screen.ErrorView;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the steps of one action group, such as a condition's success or fail branch: the group
 * comes in under argument 1 and its children become the rows (the flow list, BaseFunction, that
 * the step editors hold their branches in), with the step types a group may hold as its menu.
 */
public class ItemMenuController extends BaseFunction {

    public ItemMenuController(ErrorView errors, UserSessionApi session, NodeFactory nodeFactory, Logger2 executor,
                              PlaybackController playback, ActionSheet helper, LazyValue header) {
        super(errors, session, nodeFactory, executor, playback, helper, header);
    }

    @Override
    public void onItemLoaded(Action item) {
        // Only a group is listed; any other action keeps the group already shown.
        if (item instanceof ContainerNode) {
            super.onItemLoaded(item);
        }
    }

    /** The title bar's open button: the form of the group's own step, a loop's (66), as 73 opens a flavor's (74). */
    @Override
    public void toggleFlag() {
        postNavigation(66, AttributeBundle.ofOpcode(66, action, null));
    }

    @Override
    public List<Integer> getSelectedIds() {
        // The step types a group may hold, in menu order.
        return Arrays.asList(2, 1, 8, 10, 22, 19, 21, 11, 3, 18, 5, 17, 7, 12, 16);
    }

    @Override
    public ScanSession getHeader() {
        return (ScanSession) parser.getCached();
    }
}
