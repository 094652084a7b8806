/*
 * Holds a single AssignVariableAction as a list item's value and builds its display text. The text
 * comes from the action and the variable declaration looked up in valueSource.entries by the
 * action's variable id.
 */
package app.listitem;

import app.action.Action;
import app.action.AssignVariableAction;
import app.action.DeclareVariableAction;
import app.editor.Resolver;

public final class SingleItemPresenter extends ValueListItem {
    public AssignVariableAction item;

    public SingleItemPresenter(Action action, Resolver resolver) {
        super(action, resolver);
    }

    @Override
    public void setValue(Object value) {
        // Any other type, including null, throws. A valid action is stored both in item and in the
        // inherited value before listeners are notified.
        if (value instanceof AssignVariableAction) {
            item = (AssignVariableAction)value;
            this.value = item;
            notifyChange();
        } else {
            throw new RuntimeException();
        }
    }

    @Override
    public String getDisplayText() {
        if (item != null && valueSource != null) {
            String varId = item.getVariableId();
            // An id missing from entries yields null, and the cast fails if the entry is not a
            // DeclareVariableAction.
            DeclareVariableAction var = (DeclareVariableAction)valueSource.entries.get(varId);
            return item.buildAssignmentText(var);
        } else {
            return null;
        }
    }
}
