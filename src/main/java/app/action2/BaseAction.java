/*
 * An abstract screen element that holds one action and turns it into posted actions or calls on
 * the session listener. applyArguments takes the action from key 1 of a bundle and hands it to the
 * subclass through setActionData, and getActionData reads it back for every later step. sendAction
 * and menu item 1 build a bundle named by getActionKey, put the action at key 1 and post it with
 * an opcode that OpcodeMapper derives from the action's type. Menu items 2 to 4 pass the stored
 * action to the listener.
 */
package app.action2;

import app.action.Action;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.OpcodeMapper;
import app.screen.ScreenContext;
import app.model3.ScreenBase;

import android.view.View;

import java.util.Objects;

public abstract class BaseAction extends ScreenBase {

    public final UserSessionApi listener;

    public BaseAction(final ScreenContext context, final UserSessionApi listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void applyArguments(final AttributeBundle attrs) {
        // A bundle without key 1 leaves the current action as it is; a null value stored under key
        // 1 throws NullPointerException through requireNonNull instead of reaching the subclass.
        if (attrs != null && attrs.hasKey(1)) {
            final Action action = (Action) attrs.get(1);
            setActionData(Objects.requireNonNull(action));
        }
    }

    public abstract Object getActionData();

    public abstract void setActionData(final Action action);

    /**
     * Default bundle name; ImageAction overrides it with a per-instance id.
     */
    public String getActionKey() {
        return "IM";
    }

    public void sendAction() {
        // Only ResourceAction data is posted; any other type, or null, does nothing.
        if(getActionData() instanceof ResourceAction) {
            final int opCode = OpcodeMapper.opcodeFor(((ResourceAction) getActionData()).getType(), true);
            final AttributeBundle out = AttributeBundle.ofName(getActionKey());
            out.put(1, getActionData());
            postAction(opCode, out);
        }
    }

    public boolean onMenuItemSelected(final View item, final int menuItem) {
        switch (menuItem) {
            case 1:
                // For a FingerAction the parent, cast to GestureAction, is posted instead of the
                // action itself; a null parent posts nothing.
                if (getActionData() instanceof FingerAction) {
                    final GestureAction actionData = ((GestureAction) ((Action) getActionData()).getParent());
                    if (actionData != null) {
                        final int opCode = OpcodeMapper.opcodeFor(actionData.getType(), true);
                        final AttributeBundle out = AttributeBundle.ofName(getActionKey());
                        out.put(1, actionData);
                        postAction(opCode, out);
                    }
                }
                break;
            case 2:
                // Cases 2 to 4 cast without a check, so they expect ResourceAction data and throw
                // ClassCastException on any other type.
                listener.removeHeaders((ResourceAction) getActionData());
                break;
            case 3:
                listener.sendBatch((ResourceAction) getActionData());
                break;
            case 4:
                onActionDone((ResourceAction) getActionData());
                break;
            default:
                break;
        }
        // Reports the item as handled for every id, including unmatched ones.
        return true;
    }


    /**
     * Case 4 ends here, so subclasses can override this to change what completing an action does.
     */
    public void onActionDone(final ResourceAction action) {
        listener.addHeader(action);
    }

}
