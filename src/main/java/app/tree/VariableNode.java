package app.tree;

import app.data2.NumberNode;

import app.model5.ValueCondition;

import app.annotation.ParamLabel;

public final class VariableNode extends ValueCondition {

    @ParamLabel("eC")
    private NumberNode variable;

    @Override
    public int defaultConditionType() {
        return 201;
    }

    /**
     * Uses the plain constructor, not NumberNode.createDefault() as the count nodes do.
     */
    public NumberNode getVariable() {
        if (variable == null) {
            variable = new NumberNode();
        }

        return variable;
    }

}
