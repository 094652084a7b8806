/*
 * Defines AND and OR as constants with codes 0 and 1, converting in both directions through getVal
 * and fromVal.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum LogicOperator implements ValueProvider {

    @SerializedName("AND")
    AND(0),
    @SerializedName("OR")
    OR(1),

    ;

    LogicOperator(int val){
        this.val = val;
    }

    private final int val;
    /**
     * Static fields of an enum initialize after its constants, so both exist when this table is
     * built.
     */
    private final static transient SparseArray<LogicOperator> map = AccessibilityHelper.buildValueMap(LogicOperator.class);

    public static LogicOperator fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
