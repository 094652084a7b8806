/*
 * Validated factory for integer results that accepts only 0 to 4 inclusive; null, negatives and
 * anything above 4 give no action.
 */
package app.actions;

import app.api2.UserSessionApi;
import app.data.Callback;
import app.data.Mapper;

public final class RangeValidatedFactory extends ValidatedActionFactory<Integer> {

    public RangeValidatedFactory(UserSessionApi context, Callback<Integer> target, Mapper<Integer, String> resolver) {
        super(context, target, resolver);
    }

    @Override
    public final boolean rejects(Integer text) {
        if (text == null || text < 0 || text > 4) {
            return true;
        }
        return false;
    }
}
