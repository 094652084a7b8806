/*
 * Defines a value condition with type code 200 that holds a toggle setting under "eC". It has no
 * create factory, unlike several siblings.
 */
package app.tree;

import app.data2.ToggleSetting;

import app.model5.ValueCondition;

import com.google.gson.annotations.SerializedName;

public final class ExpressionNode extends ValueCondition {

    @SerializedName("eC")
    private ToggleSetting expression;

    @Override
    public int defaultConditionType() {
        return 200;
    }

    public ToggleSetting getExpression() {
        if (expression == null) {
            expression = new ToggleSetting();
        }

        return expression;
    }

}
