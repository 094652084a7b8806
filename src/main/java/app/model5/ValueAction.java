package app.model5;

import c3.b_2;
import app.contract.CounterHolder;
import app.contract.LabelHolder;

public abstract class ValueAction extends BaseAction implements LabelHolder, CounterHolder {

    @b_2("vn")
    private String varName;

    @b_2("v")
    private String value;

    @b_2("io")
    private int ioType;

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }


    /**
     * The counter interface is backed by ioType, so setCount and getCount read and write the "io"
     * field.
     */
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

    /**
     * The label is the variable name stored under "vn".
     */
    @Override
    public void setLabel(String label) {
        this.varName = label;
    }

    public abstract String getVarKind();

}
