/*
 * Accepts a text result for request 302 only when the session can resolve it as a provider
 * authority, then writes it as the held BoolSetting's text through a StringSetter of kind 1.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.settings.model.BoolSetting;
import action.queue.ResultApplyAction;

public final class LookupActionFactory extends ActionFactory<BoolSetting> {

    public LookupActionFactory(SessionApi context, Object target) {
        super(context, (BoolSetting) target);
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (302 == requestCode) {
            String authority = data.attributes.getString(225, null);
            if (authority == null) {
                return null;
            }
            // The context is cast to UserSessionApi here although the constructor accepts any
            // SessionApi, so callers must pass a UserSessionApi.
            if (null == ((UserSessionApi) context).getProvider(authority)) {
                return null;
            }
            StringSetter mutator = new StringSetter(1, target);
            return new ResultApplyAction(mutator, 1, authority);
        }
        return null;
    }
}
