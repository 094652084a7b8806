/*
 * Lists the two field kinds, text and number, with codes 0 and 1; getVal and fromVal convert
 * between constant and code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum FieldType implements ValueProvider {


    @SerializedName("TEXT")
    TEXT(0),
    @SerializedName("NUMBER")
    NUMBER(1),



    ;


    FieldType(int val){
        this.val = val;
    }

    private final int val;
    /**
     * Built once at class load, after both constants exist.
     */
    private final static transient SparseArray<FieldType> map = AccessibilityHelper.buildValueMap(FieldType.class);

    public static FieldType fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
