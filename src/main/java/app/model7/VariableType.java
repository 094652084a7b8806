/*
 * Lists variable types number, string and bool with codes 0 to 2; fromVal maps a stored code back
 * to its type.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum VariableType implements ValueProvider {





    @SerializedName("NUMBER")
    NUMBER(0),
    @SerializedName("STRING")
    STRING(1),
    @SerializedName("BOOL")
    BOOL(2),


    ;

    private final int val;
    /**
     * Built once after all three constants exist, since enum statics initialize after them.
     */
    private final static transient SparseArray<VariableType> map = AccessibilityHelper.buildValueMap(VariableType.class);
    VariableType(int val){
        this.val = val;
    }

    public static VariableType fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }


}
