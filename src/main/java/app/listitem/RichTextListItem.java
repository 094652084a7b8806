/*
 * Row for a condition action whose display text comes from FlowUtils.describeCondition, using the
 * stored formatter, the device resources and a new FormatState on each call. It passes a null
 * resolver to the base. setValue accepts only ConditionAction instances and stores the value in
 * both richValue and the base value field.
 */
package app.listitem;

import app.action.Action;
import app.action.ConditionAction;
import app.attributes.FlowUtils;
import app.data.DeviceInfo;
import format.FormatState;
import format.RichFormatter;

public final class RichTextListItem
        extends ValueListItem {

    public ConditionAction richValue;
    public final RichFormatter formatter;
    public final DeviceInfo resources;


    public RichTextListItem(Action value, RichFormatter formatter, DeviceInfo resources) {
        super(value, null);
        this.formatter = formatter;
        this.resources = resources;
    }


    @Override
    public final String getDisplayText() {
        String r;
        // A fresh FormatState per call means no formatting state is shared between renders.
        r = FlowUtils.describeCondition(this.richValue,
                this.resources, new FormatState(), this.formatter);
        return r;
    }


    @Override
    public final void setValue(Object value) {
        if (!(value instanceof ConditionAction)) {
            throw new RuntimeException("Must be an instance of " + ConditionAction.class.getName());
        }
        this.richValue = (ConditionAction) value;
        this.value = richValue;
        notifyChange();
        return;
    }
}
