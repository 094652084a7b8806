/*
 * A base action storing a variable name, a value and an integer, all serialized. The LabelHolder
 * accessors map to the variable name and the CounterHolder accessors to the io integer. So
 * setCount writes that io field. Subclasses report the variable kind.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.CounterHolder;
import app.contract.LabelHolder;

public abstract class ValueAction extends BaseAction implements LabelHolder, CounterHolder {

    @SerializedName("vn")
    private String varName;

    @SerializedName("v")
    private String value;

    /**
     * Reads as 0 when absent from JSON, and this is what getCount returns.
     */
    @SerializedName("io")
    private int ioType;

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public void setCount(int count) {
        this.ioType = count;
    }

    @Override
    public String getLabel() {
        return this.varName;
    }

    @Override
    public int getCount() {
        return this.ioType;
    }

    @Override
    public void setLabel(String label) {
        this.varName = label;
    }

    public abstract String getVarKind();

}
