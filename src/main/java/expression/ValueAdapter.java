package expression;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FunctionAction;
import app.codegen.ScriptGenerator;

import formelement.BaseElement;

/**
 * What a condition's expressions refer to, looked up in the generator's tables: the result of an
 * earlier search, a declared variable, a function, a form element. A reference that is not there
 * is reported against the condition and gives null.
 */
public final class ValueAdapter {
    public final ScriptGenerator.GeneratorState state;
    public final Action action;

    public ValueAdapter(ScriptGenerator.GeneratorState state, Action action) {
        this.state = state;
        this.action = action;
    }

    /** The variable holding the result of the search with this id; truthy when it found. */
    public final String resultName(String id) {
        ScriptGenerator.Binding binding = (ScriptGenerator.Binding) state.bindings.get(id);
        if (binding == null) {
            state.reportError(2131952162, state.describe(action));
            return null;
        }
        return binding.name;
    }

    public final String variableName(String id) {
        DeclareVariableAction variable = (DeclareVariableAction) state.variablesById.get(id);
        if (variable == null) {
            state.reportError(2131952241, state.describe(action));
            return null;
        }
        return variable.getVariableName();
    }

    public final String functionName(String id) {
        FunctionAction function = (FunctionAction) state.functions.get(id);
        if (function == null) {
            state.reportError(2131952887, state.describe(action));
            return null;
        }
        return function.getName();
    }

    /** The variable a form element's value is kept in: the element's name. */
    public final String elementName(String id) {
        BaseElement element = (BaseElement) state.elementsById.get(id);
        if (element == null) {
            state.reportError(2131952162, state.describe(action));
            return null;
        }
        return element.getName();
    }
}
