/*
 * A condition carrying a free-text expression and a toggle setting of extras. The TextHolder
 * accessors read and write the expression field, so getText and getExpression return the same
 * value. The expression may be null, while getExtras creates an empty ToggleSetting on first call.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.TextHolder;
import app.data2.ToggleSetting;

public abstract class ExpressionCondition extends Condition implements TextHolder {
    @SerializedName("aD")
    private String expression;
    @SerializedName("ex")
    private ToggleSetting extras;

    public String getExpression() {
        return expression;
    }

    public ToggleSetting getExtras() {
        if (extras == null) {
            extras = new ToggleSetting();
        }
        return extras;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public String getText() {
        return getExpression();
    }

    @Override
    public void setText(String str) {
        setExpression(str);
    }

}
