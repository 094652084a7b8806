/*
 * Turns a state and rectangle result for request 224 into a RectUpdateAction on the held
 * ComplexCondition, placed through the view mapper.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.UserSessionApi;
import app.data2.StateSetting;
import app.match.RectPointPair;
import app.model4.MacroRecord;
import app.model5.ComplexCondition;
import app.util2.NodeUtils;
import app.util2.Utils2;
import image.zoom.ViewMapper;
import action.queue.RectUpdateAction;

public final class ResolutionActionFactory extends ActionFactory<ComplexCondition> {

    public final ViewMapper resolver;

    public ResolutionActionFactory(UserSessionApi context, ComplexCondition target, ViewMapper resolver) {
        super(context, target);
        this.resolver = resolver;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (224 != requestCode) {
            return null;
        }
        StateSetting stateSetting = data.attributes.getObject(202, StateSetting.class, null);
        RectPointPair rect = data.attributes.getObject(203, RectPointPair.class, null);
        MacroRecord scriptSettings = context.getSession();
        // A state with non-blank text is required and a session must be open; the rectangle may
        // still be null and is passed on as is.
        if (null != stateSetting && !Utils2.isBlank(stateSetting.getText()) && scriptSettings != null) {
            // A special-type target may not take state index 3: index 3 is refused on such a
            // target but accepted on any other.
            if (!NodeUtils.isSpecialType(target) || stateSetting.getStateIndex() != 3) {
                return new RectUpdateAction(resolver, target, stateSetting, rect);
            }
        }
        return null;
    }
}
