package app.model5;

import c3.b_2;

public abstract class Condition extends Entity {

    @b_2("cType")
    private int conditionType;
    @b_2("neg")
    private boolean negated;

    /**
     * defaultConditionType runs before subclass field initializers, so overrides must not rely on
     * subclass state.
     */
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
