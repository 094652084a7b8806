/*
 * Defines a value condition with type code 201 holding a number under "eC".
 */
package app.tree;

import app.data2.NumberNode;

import app.model5.ValueCondition;

import com.google.gson.annotations.SerializedName;

public final class VariableNode extends ValueCondition {

    @SerializedName("eC")
    private NumberNode variable;

    @Override
    public int defaultConditionType() {
        return 201;
    }

    public NumberNode getVariable() {
        // Uses the plain constructor here, whereas the count nodes use NumberNode.createDefault().
        if (variable == null) {
            variable = new NumberNode();
        }

        return variable;
    }

}
