/*
 * A condition with an integer scope that reads as 0 when absent from JSON.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;

public abstract class ScopeCondition extends Condition {
    
    @SerializedName("scp")
    private int scope;

    public int getScope() {
        return scope;
    }

    /**
     * A scope of 1 counts as single and 0 as none; any other value makes both checks false.
     */
    public boolean isSingle() {
        return (this.getScope() == 1);
    }

    public boolean isNone() {
        return (this.getScope() == 0);
    }

    public void setScope(int scope) {
        this.scope = scope;
    } 


}
