/*
 * Encodes a success or failure outcome as code 0 or 1, serialized by Gson as the single letters S
 * and F.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum ResultStatus implements ValueProvider {


    @SerializedName("S")
    SUCCESS(0),
    @SerializedName("F")
    FAIL(1),

    ;
    ResultStatus(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<ResultStatus> map = AccessibilityHelper.buildValueMap(ResultStatus.class);

    public static ResultStatus fromVal(int val){
        // Gives null for codes other than those in the table.
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }
}
