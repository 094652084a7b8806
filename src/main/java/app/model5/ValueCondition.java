/*
 * A condition holding one serialized string under vd, exposed as both name and text. Both accessor
 * pairs read and write that field, which stays null until set.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.NamedHolder;
import app.contract.TextHolder;

public abstract class ValueCondition extends Condition implements NamedHolder, TextHolder {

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

    @Override
    public String getText() {
        return getName();
    }

    @Override
    public void setText(String str) {
        setName(str);
    } 
   
}
