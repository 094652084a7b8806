/*
 * Marks a value as string or number, with codes 0 and 1 and Gson names S and N; fromVal decodes a
 * stored code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum ValueKind implements ValueProvider {


    @SerializedName("S")
    STRING(0),
    @SerializedName("N")
    NUMBER(1),

    ;
    ValueKind(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<ValueKind> map = AccessibilityHelper.buildValueMap(ValueKind.class);

    public static ValueKind fromVal(int val){
        // Gives null for a code without an entry.
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }
}
