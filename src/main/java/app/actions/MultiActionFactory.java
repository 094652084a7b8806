/*
 * Two result handlers chosen by kind: kind 0 replaces an item of the target's node with a pair of
 * strings for request 219, and every other kind sets the target's exception state from a selection
 * for request 223.
 */
package app.actions;

import app.capture.listener.Action;
import app.model.Selection;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.model5.DelayedAction;
import app.tree.ConditionNode;
import action.queue.ReplaceItemAction;
import action.queue.SetStatusAction;
import app.data2.SpanRange;

public final class MultiActionFactory extends ActionFactory {

    public final int kind;

    public MultiActionFactory(SessionApi context, Object target, int kind) {
        super(context, target);
        this.kind = kind;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        switch (kind) {
            case 0:
                if (219 == requestCode) {
                    // Either string may be null; nothing is checked here, so request 219 always
                    // returns a ReplaceItemAction for kind 0.
                    String first = data.attributes.getString(207, null);
                    String second = data.attributes.getString(208, null);
                    // The target must be a DelayedAction for kind 0 and a ConditionNode otherwise,
                    // or the casts throw.
                    SpanRange setting = ((DelayedAction) target).getNode();
                    return new ReplaceItemAction(setting, first, second, 0);
                }
                break;
            default:
                if (223 == requestCode) {
                    Selection selection = data.attributes.getObject(224, Selection.class, null);
                    if (selection != null) {
                        SetStatusAction action = new SetStatusAction(((ConditionNode) target).getExceptionState(), selection);
                        return action;
                    }
                }
                break;
        }
        return null;
    }
}
