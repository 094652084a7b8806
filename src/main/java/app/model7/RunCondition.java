/*
 * Lists run conditions none, true, false and always with codes 0 to 3; from maps a stored code
 * back to a condition.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum RunCondition implements ValueProvider {

    @SerializedName("NONE")
    NONE(0),
    @SerializedName("TRUE")
    TRUE(1),
    @SerializedName("FALSE")
    FALSE(2),
    @SerializedName("ALWAYS")
    ALWAYS(3),

    ;

    RunCondition(int val) {
        this.val = val;
    }

    private final transient int val;
    private final static transient SparseArray<RunCondition> map = AccessibilityHelper.buildValueMap(RunCondition.class);
    public static RunCondition from(int val) {
        // SparseArray.get gives null when the code has no entry, so a caller reading stored data
        // must handle null.
        return map.get(val);
    }


    @Override
    public int getVal() {
        return this.val;
    }
}
