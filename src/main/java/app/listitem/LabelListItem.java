/*
 * Row for a system action whose display text is a name looked up by the action's global type
 * value. The names come from a string array shared by all instances, loaded once from resources
 * with double-checked locking on the volatile static field. setValue accepts only SystemAction
 * instances.
 */
package app.listitem;

import app.action.Action;
import app.action.SystemAction;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.util2.AppUtils;
import view.TextAppearanceHelper;

public final class LabelListItem
        extends ValueListItem {

    public SystemAction label;
    public final DeviceInfo resources;
    public static volatile String[] labelNames;


    public LabelListItem(Action value, Resolver resolver, DeviceInfo resources) {
        // The base constructor calls this class's setValue, so a null or non-SystemAction value
        // throws here.
        super(value, resolver);
        this.resources = resources;
    }


    @Override
    public final String getDisplayText() {
        String itemsLabel;
        if (this.label == null)
            return null;
        int val = this.label.getGlobalActionType().getVal();
        // The array is read from the resources of whichever instance first gets here, and every
        // later instance reuses it.
        if (labelNames == null) {
            synchronized (LabelListItem.class) {
                if (labelNames == null) {
                    labelNames = this.resources.resources
                            .getStringArray(this.resources.cachedRotation);
                }
            }
        }
        // A value past the end of the array maps to an empty label; for example, val 12 with a
        // 10-entry array gives "".
        itemsLabel = val < labelNames.length ? labelNames[val] : "";
        // When AppUtils.isSupportedSdk accepts the value, the formatted argument is appended in
        // parentheses, giving "Name (arg)".
        return AppUtils.isSupportedSdk(val) ?
                TextAppearanceHelper.join(itemsLabel, " (")
                        .append(this.label.getFormattedArgument())
                        .append(")")
                        .toString() :
                itemsLabel;
    }


    @Override
    public final void setValue(Object value) {
        if (!(value instanceof SystemAction)) {
            throw new RuntimeException("Must be an instance of " + SystemAction.class.getName());
        }
        this.label = (SystemAction) value;
        this.value = label;
        notifyChange();
        return;
    }

}
