/*
 * Lists operand kinds, number, string and reference, with codes 0 to 2; from maps a code back
 * through a shared SparseArray table.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum OperandType implements ValueProvider {


    @SerializedName("NUMBER")
    NUMBER(0),
    @SerializedName("STRING")
    STRING(1),
    @SerializedName("REFERENCE")
    REFERENCE(2),
    ;




    OperandType(int val){
        this.val = val;
    }

    private final transient int val;

    private final static transient SparseArray<OperandType> map = AccessibilityHelper.buildValueMap(OperandType.class);
    public static OperandType from(int val) {
        // Returns null for a code with no entry in the table.
        return map.get(val);
    }

    @Override
    public int getVal() {
        return this.val;
    }

}
