package format;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FunctionAction;
import app.attributes.FlowUtils;
import app.data.DeviceInfo;
import app.editor.Resolver;
import app.model7.CompareOperator;
import formelement.BaseElement;

/**
 * What a condition's description refers to, for the editor's rows: the open macro's actions by id
 * (its searches, variables, functions and form elements) and the app's strings. A reference the
 * macro no longer holds reads as the "missing" label.
 */
public class RichFormatter {
    public final DeviceInfo resources;
    public final Resolver resolver;

    public RichFormatter(DeviceInfo resources, Resolver resolver) {
        this.resources = resources;
        this.resolver = resolver;
    }

    public final String missing() {
        return resources.getString(2131952188);
    }

    /** The action under the id, when it is of the type. */
    public final <T> T find(Class<T> type, String id) {
        Object found = resolver == null || id == null ? null : resolver.entries.get(id);
        return type.isInstance(found) ? type.cast(found) : null;
    }

    /** A search by its description, as the list shows it. */
    public final String actionName(String id) {
        Action action = find(Action.class, id);
        return action == null ? missing() : action.getDescription();
    }

    public final String variableName(String id) {
        DeclareVariableAction variable = find(DeclareVariableAction.class, id);
        return variable == null ? missing() : variable.getVariableName();
    }

    public final String functionName(String id) {
        FunctionAction function = find(FunctionAction.class, id);
        return function == null ? missing() : function.getName();
    }

    /** A form element by its setting id, as the conditions name it. */
    public final String elementName(String id) {
        if (resolver != null && id != null) {
            for (BaseElement element : resolver.elements.values()) {
                if (id.equals(element.getResourceId())) {
                    return element.getName();
                }
            }
        }
        return missing();
    }

    /** The operator in words ("equals", "contains" ...). */
    public final String operator(CompareOperator op) {
        return FlowUtils.operatorLabel(op, resources);
    }

    public final String getString(int id) {
        return resources.getString(id);
    }
}
