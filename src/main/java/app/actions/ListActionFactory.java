/*
 * One factory for three result shapes, chosen by the kind given at construction: kind 0 takes a
 * string list, kind 1 a touch location, and every other kind plain text. The raw target is cast
 * per branch, so kind and target type must agree.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.data.Callback;
import app.data2.TouchLocation;
import app.model5.OffsetAction;
import action.queue.ResultApplyAction;
import action.queue.SwitchAction;

import java.util.Set;

public final class ListActionFactory extends ActionFactory {

    public final int kind;

    public ListActionFactory(SessionApi context, Object target, int kind) {
        super(context, target);
        this.kind = kind;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        switch (kind) {
            case 0:
                if (220 == requestCode) {
                    String[] list = (String[]) data.attributes.get(223);
                    if (list != null) {
                        // The array is passed whole to a SwitchAction on the target's offset; a
                        // missing array under key 223 gives no action.
                        SwitchAction action = new SwitchAction(((OffsetAction) target).getOffset(), 3, list);
                        return action;
                    }
                }
                break;
            case 1:
                if (222 == requestCode) {
                    TouchLocation location = data.attributes.getObject(210, TouchLocation.class, null);
                    Set editableSet = (Set) data.attributes.get(211);
                    if (location != null && editableSet != null) {
                        // The location counts only if the set under key 211 contains it, so a pick
                        // outside that set, or a missing location or set, produces no action.
                        if (editableSet.contains(location.getLocation())) {
                            SwitchAction action = new SwitchAction((TouchLocation) target, 2, location);
                            return action;
                        }
                    }
                }
                break;
            default:
                if (requestCode == 300) {
                    String text = data.attributes.getString(201, null);
                    // Missing text becomes the empty string, so request 300 always yields an
                    // action for this kind.
                    if (null == text) {
                        text = "";
                    }
                    Callback mutator = (Callback) target;
                    return new ResultApplyAction(mutator, 1, text);
                }
                break;
        }
        return null;
    }
}
