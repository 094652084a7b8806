/*
 * Base of all conditions: besides the entity fields it serializes a numeric condition type and a
 * negation flag. The constructor sets the type from defaultConditionType, which runs before
 * subclass fields are initialized. Values read from JSON may then replace it.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;

public abstract class Condition extends Entity {

    @SerializedName("cType")
    private int conditionType;
    @SerializedName("neg")
    private boolean negated;

    public Condition() {
        setConditionType(defaultConditionType());
    }

    public abstract int defaultConditionType(); 

    public void setNegated(boolean negated) {
        this.negated = negated;
    }


    public boolean isNegated() {
        return this.negated;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }
}
