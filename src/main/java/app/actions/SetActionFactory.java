/*
 * Builds a SetIfContainsAction on the held TimedValue from a chosen item for request 218, together
 * with two id lists fixed at construction.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.UserSessionApi;
import app.data2.TimedValue;
import app.attributes.ChoiceItem;
import action.queue.SetIfContainsAction;

import java.util.HashSet;
import java.util.List;

public final class SetActionFactory extends ActionFactory<TimedValue> {

    public final List<Integer> ids;
    public final List<Integer> extraIds;

    public SetActionFactory(UserSessionApi context, TimedValue target, List<Integer> ids, List<Integer> extraIds) {
        super(context, target);
        this.ids = ids;
        this.extraIds = extraIds;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (218 == requestCode) {
            ChoiceItem selected = data.attributes.getObject(205, ChoiceItem.class, null);
            // Without a chosen item there is nothing to apply; the key under 206 may be missing
            // and is passed on as null.
            if (selected == null) {
                return null;
            }
            String statusCodeKey = data.attributes.getString(206, null);
            // Each call copies both lists into fresh HashSets, so later changes to the lists do
            // not reach an action already built, and a null list throws NullPointerException here.
            SetIfContainsAction action = new SetIfContainsAction(target, selected.id, statusCodeKey, new HashSet<>(ids), new HashSet<>(extraIds));
            return action;
        }
        return null;
    }
}
