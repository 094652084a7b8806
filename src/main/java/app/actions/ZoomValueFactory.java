/*
 * Converts a percentage result for request 301 into a fraction string and writes it as the held
 * SimilarityCondition's similarity through a StringSetter of kind 0.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.model5.SimilarityCondition;
import action.queue.ResultApplyAction;

public final class ZoomValueFactory extends ActionFactory<SimilarityCondition> {

    public ZoomValueFactory(SessionApi context, Object target) {
        super(context, (SimilarityCondition) target);
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (301 == requestCode) {
            int level = data.attributes.getInt(209, -1);
            // Out-of-range values, including the -1 default for a missing key, give no action; 50
            // becomes "0.5".
            if (level >= 0 && level <= 100) {
                StringSetter mutator = new StringSetter(0, target);
                return new ResultApplyAction(mutator, 1, String.valueOf(level / 100f));
            }
        }
        return null;
    }
}
