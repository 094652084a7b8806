/*
 * Lists step kinds general, action, success, fail and loop with codes 0 to 4 and matching Gson
 * names; from decodes a stored code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum StepType implements ValueProvider {

    @SerializedName("GENERAL")
    GENERAL(0),

    @SerializedName("ACTION")
    ACTION(1),

    @SerializedName("SUCCESS")
    SUCCESS(2),

    @SerializedName("FAIL")
    FAIL(3),

    @SerializedName("LOOP")
    LOOP(4),

    ;

    private transient int val;
    private static transient SparseArray<StepType> map = AccessibilityHelper.buildValueMap(StepType.class);
    StepType(int val){
        this.val = val;
    }


    /**
     * Returns null for a code with no entry, as SparseArray.get does for missing keys.
     */
    public static StepType from(int val){return map.get(val);}

    @Override
    public int getVal() {
        return val;
    }

}
