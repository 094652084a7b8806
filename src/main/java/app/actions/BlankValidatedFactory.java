/*
 * Validated factory for text results whose rejects hook refuses whatever Utils2.isBlank reports as
 * blank, so such text yields no action and the target callback is never called.
 */
package app.actions;

import app.api2.UserSessionApi;
import app.data.Callback;
import app.data.Mapper;
import app.util2.Utils2;

public final class BlankValidatedFactory extends ValidatedActionFactory<String> {

    public BlankValidatedFactory(UserSessionApi context, Callback<String> target, Mapper<String, String> resolver) {
        super(context, target, resolver);
    }

    @Override
    public final boolean rejects(String text) {
        return Utils2.isBlank(text);
    }
}
