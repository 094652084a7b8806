/*
 * Applies a text result for request 300 as the new label of the held LabelHolder, written through
 * an ActionConsumer of kind 0.
 */
package app.actions;

import app.capture.listener.Action;
import app.attributes.BundleHolder;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.contract.LabelHolder;
import app.util2.Utils2;
import action.queue.ResultApplyAction;

import java.util.List;

public final class TextActionFactory extends ActionFactory<LabelHolder> {

    public final List<? extends LabelHolder> items;
    /**
     * True only for the one-argument constructor, which has no sibling list.
     */
    public final boolean useDefault;

    public TextActionFactory(UserSessionApi context, LabelHolder target) {
        super(context, target);
        this.items = null;
        this.useDefault = true;
    }

    public TextActionFactory(UserSessionApi context, LabelHolder target, List<? extends LabelHolder> list) {
        super(context, target);
        this.items = list;
        this.useDefault = false;
    }

    @Override
    public Action createAction(int requestCode, int resultCode, BundleHolder data) {
        if (300 != requestCode) {
            return null;
        }
        String text = data.attributes.getString(201, null);
        if (Utils2.isBlank(text)) {
            // Blank text falls back to the empty string when there is no list, or to the current
            // label when there is one; a null label then ends with no action.
            text = useDefault ? "" : target.getLabel();
        }
        if (text == null) {
            return null;
        }
        try {
            if (null != items) {
                // With a sibling list the text is passed through uniqueName, and any exception it
                // throws turns into no action.
                text = FlowUtils.uniqueName(items, target, text);
            }
        } catch (Exception e) {
            return null;
        }
        ActionConsumer setter = new ActionConsumer(0, target);
        return new ResultApplyAction(setter, 1, text);
    }
}
