/*
 * Converts a percentage result for request 301 into a fraction string and writes it into the held
 * FactorValue through an ActionConsumer of kind 1.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.data2.FactorValue;
import action.queue.ResultApplyAction;

public final class ScaleValueFactory extends ActionFactory<FactorValue> {

    public ScaleValueFactory(SessionApi context, Object target) {
        super(context, (FactorValue) target);
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (301 == requestCode) {
            int level = data.attributes.getInt(209, -1);
            // Values outside 0 to 100, including the -1 default for a missing key, give no action;
            // 75 becomes "0.75" and 100 becomes "1.0".
            if (level >= 0 && level <= 100) {
                ActionConsumer mutator = new ActionConsumer(1, target);
                return new ResultApplyAction(mutator, 1, String.valueOf(level / 100f));
            }
        }
        return null;
    }
}
