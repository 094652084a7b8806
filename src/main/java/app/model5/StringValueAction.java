/*
 * A base action holding one serialized string that both the name and text accessors read and
 * write, so setName and setText change the same field. Subclasses supply a BoundedInt target.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.NamedHolder;
import app.contract.TextHolder;
import app.data2.BoundedInt;

public abstract class StringValueAction extends BaseAction implements NamedHolder, TextHolder  {
    /**
     * Serialized under vd, the same key ValueCondition uses for its string.
     */
    @SerializedName("vd")
    private String value;

    @Override
    public void setName(String str) {
        this.value = str;
    }

    @Override
    public String getName() {
        return this.value;
    }

    public abstract BoundedInt getTarget();

    @Override
    public String getText() {
        return getName();
    }

    @Override
    public void setText(String str) {
        setName(str);
    } 
}
