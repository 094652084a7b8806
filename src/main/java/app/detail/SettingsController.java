/*
 * Screen controller that merges an edited expression into the condition action's expression group.
 * When a bundle carries key 5, which is the node posted by ConditionRouter.clearResult, mode
 * decides how the merge is done. Mode 0 wraps the node in a new group appended to the top group,
 * mode 1 adds it to group, and mode 2 replaces the original node from key 4. Bundles without key 5
 * go to the superclass. setEnabled toggles the action's advanced flag.
 */
package app.detail;

import app.event.CaptureEvent;
import app.screen.ScreenContext;
import androidx.lifecycle.MutableLiveData;
import app.action.ConditionAction;
import app.action.Action;
import app.attributes.AttributeBundle;
import app.match.GroupExpression;
import app.match.ExpressionNode;
import app.model3.ItemScreen;
import app.nodes.NodeFactory;
import app.api2.UserSessionApi;
import app.model7.NodeType;

public final class SettingsController extends ItemScreen {
    public final UserSessionApi host;

    public final NodeFactory resolver;

    public SettingsController(ScreenContext screenContext, UserSessionApi host,
                              NodeFactory resolver) {
        super(screenContext);
        this.host = host;
        this.resolver = resolver;
    }

    public ConditionAction item;

    public final MutableLiveData<CaptureEvent<Boolean>> enabledState = new MutableLiveData<>();

    public final MutableLiveData<CaptureEvent<String>> labelText = new MutableLiveData<>();

    /**
     * While -1, result bundles are ignored; 0, 1 and 2 select the merge used in applyArguments.
     */
    public int mode = -1;
    /**
     * Target for mode 1; when it is null, the new node is dropped.
     */
    public GroupExpression group;

    @Override
    public final void applyArguments(AttributeBundle p) {
        if (p == null) {
            return;
        }

        if (p.hasKey(5)) {
            if (mode == -1) return;
            // The top group is created on demand before any mode runs; item must already be set by
            // onItemLoaded.
            if (item.getExpressionGroup() == null) {
                item.setExpressionGroup(
                    (GroupExpression) resolver.createNodeModel(NodeType.GROUP));
            }
            Object original = p.get(4);
            Object replaced = p.get(5);
            // Mode values other than 0, 1 and 2 change nothing.
            switch (mode) {
                case 0: {
                    GroupExpression replacedItem = (GroupExpression) resolver.createNodeModel(
                        NodeType.GROUP);
                    item.getExpressionGroup().addExpression(replacedItem);
                    replacedItem.addExpression((ExpressionNode) replaced);
                    break;
                }
                case 1: {
                    if (group != null) {
                        group.addExpression((ExpressionNode) replaced);
                    }
                    break;
                }
                case 2: {
                    // Replacement needs an original node under key 4; without one, nothing
                    // changes.
                    if (original instanceof ExpressionNode) {
                        item.replaceItem((ExpressionNode) original, (ExpressionNode) replaced);
                    }
                    break;
                }
            }
        } else {
            super.applyArguments(p);
        }
    }

    @Override
    public final void onCleared() {

    }

    @Override
    public final Action getItem() {
        return item;
    }

    @Override
    public final void onItemLoaded(Action a) {
        // Only type-23 actions are kept; others leave item unchanged.
        if (a.getType() != 23) {
            return;
        }
        this.item = (ConditionAction) a;
    }

    public final void setEnabled(boolean flag) {
        ConditionAction i = this.item;
        // Setting the current value, or calling with no item, sends no notification.
        if (i == null || Boolean.valueOf(i.isAdvanced()).equals(flag)) {
            return;
        }
        i.setAdvanced(flag);
        notifyChanged(7);
    }
}
