/*
 * Row that holds an Action and an optional Resolver and builds its display text from the action's
 * type. The constructor sends the initial value through setValue, which subclasses override to
 * require a narrower type.
 */
package app.listitem;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FlavorAction;
import app.action.FunctionAction;
import app.editor.Resolver;
import app.model3.RowItem;

public class ValueListItem
        extends RowItem {


    public final Resolver valueSource;
    public Action value;

    public ValueListItem(Action value, Resolver src) {
        this.valueSource = src;
        setValue(value);
    }

    public String getDisplayText() {
        if (value == null)
            return null;
        // Types 7, 9 and 26 are cast to FunctionAction, DeclareVariableAction and FlavorAction for
        // their own text; every other type uses the generic description.
        int type = value.getType();
        if (type == 7)
            return ((FunctionAction) value).getSignature();
        else if (value.getType() == 9)
            return ((DeclareVariableAction) value).getDeclarationText();
        else if (value.getType() == 26)
            return ((FlavorAction) value).getFlavorLabel();
        return value.getDescription();
    }


    public void setValue(Object value) {
        // Null is ignored, which keeps the current value and sends no notification; any value that
        // is not an Action throws.
        if (value == null)
            return;
        if (value instanceof Action) {
            this.value = (Action) value;
            notifyChange();
        } else {
            throw new RuntimeException();
        }
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void release() {
        notifyChange();
    }
}
