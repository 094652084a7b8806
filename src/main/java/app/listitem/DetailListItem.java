/*
 * Row for a call action whose display text is built from the called function's name. setValue
 * accepts only a CallAction and stores it both as detail and as the base value. getDisplayText
 * takes the name from the action itself in advanced mode, or else looks up the callee in the
 * resolver.
 */
package app.listitem;

import app.action.Action;
import app.action.CallAction;
import app.action.FunctionAction;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.util2.Utils2;
import app.node.ContainerNode;

public final class DetailListItem
        extends ValueListItem {


    public CallAction detail;
    public final DeviceInfo resources;


    public DetailListItem(Action value, Resolver resolver, DeviceInfo resources) {
        // The base constructor calls this class's setValue, so value must be a CallAction; unlike
        // in the base class, null is rejected too.
        super(value, resolver);
        this.resources = resources;
    }


    @Override
    public final String getDisplayText() {
        String name;
        // Without a call action or a resolver there is nothing to name, so no text is shown.
        if (this.detail == null || this.valueSource == null)
            return null;
        else if (this.detail.isAdvanced()) {
            if (Utils2.isBlank(this.detail.getFunctionName()))
                return this.resources.resources
                        .getString(2131952169);
            name = this.detail.getFunctionName();
        }
        else {
            ContainerNode node = this.valueSource.find(this.detail.getCalleeId());
            // A missing callee, or a node that is not a FunctionAction, falls back to the fixed
            // resource string.
            if (!(node instanceof FunctionAction))
                return this.resources.resources
                        .getString(2131952169);
            name = ((FunctionAction) node).getFunctionNameText();
        }
        return this.detail.formatCall(name);
    }


    @Override
    public final void setValue(Object value) {
        if (!(value instanceof CallAction)) {
            throw new RuntimeException("Must be an instance of " + CallAction.class.getName());
        }
        this.detail = (CallAction) value;
        this.value = detail;
        notifyChange();
        return;
    }
}
