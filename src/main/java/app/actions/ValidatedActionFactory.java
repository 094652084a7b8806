/*
 * Template for factories that read text under key 225 for request 302, convert it with the mapper,
 * and apply the result straight to the target callback unless the subclass's rejects hook refuses
 * it.
 */
package app.actions;

import app.capture.listener.Action;
import app.api2.UserSessionApi;
import app.data.Callback;
import app.data.Mapper;
import app.attributes.BundleHolder;
import action.queue.ResultApplyAction;

public abstract class ValidatedActionFactory<R> extends ActionFactory<Callback<R>> {
    public final Mapper<R, String> converter;

    public ValidatedActionFactory(UserSessionApi context, Callback<R> target, Mapper<R, String> converter) {
        super(context, target);
        this.converter = converter;
    }

    @Override
    public final Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (302 != requestCode) {
            return null;
        }
        String text = data.attributes.getString(225, null);
        // The mapper receives null when the key is missing, so it and rejects have to cope with
        // that case.
        R v = converter.map(text);
        if (rejects(v)) {
            return null;
        }
        return new ResultApplyAction(target, 1, v);
    }

    public abstract boolean rejects(R text);
}
