package app.model5;

import c3.b_2;
import app.contract.TextHolder;
import app.data2.ToggleSetting;

public abstract class ExpressionCondition extends Condition implements TextHolder {
    @b_2("aD")
    private String expression;
    @b_2("ex")
    private ToggleSetting extras;

    public String getExpression() {
        return expression;
    }

    public ToggleSetting getExtras() {
        // Created on first access, so getExtras never returns null.
        if (extras == null) {
            extras = new ToggleSetting();
        }
        return extras;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * Text is the expression stored under "aD"; setText writes the same field.
     */
    @Override
    public String getText() {
        return getExpression();
    }

    @Override
    public void setText(String str) {
        setExpression(str);
    }

}
