/*
 * Applies an integer result for request 221 to the state of the held TouchArea through an
 * ActionConsumer of kind 2, which calls setRaw on that state.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.data2.TouchArea;
import action.queue.ResultApplyAction;

public final class ItemActionFactory extends ActionFactory<TouchArea> {

    public ItemActionFactory(SessionApi context, Object target) {
        super(context, (TouchArea) target);
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (221 != requestCode) {
            return null;
        }
        // -1 is both the default and the refusal value, so a stored -1 is treated like a missing
        // key.
        int newValue = data.attributes.getInt(222, -1);
        if (newValue == -1) {
            return null;
        }
        ActionConsumer consumer = new ActionConsumer(2, target.getState());
        Integer boxedValue = newValue;
        return new ResultApplyAction(consumer, 1, boxedValue);
    }
}
