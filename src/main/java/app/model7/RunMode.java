/*
 * Lists two run modes, normal and detection, with codes 0 and 1 and Gson names equal to the
 * constant names; from decodes a code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum RunMode implements ValueProvider {

    @SerializedName("NORMAL")
    NORMAL(0),
    @SerializedName("DETECTION")
    DETECTION(1),

    ;

    RunMode(int val) {
        this.val = val;
    }

    private final transient int val;
    /**
     * Built after both constants exist, since enum statics initialize after the constants.
     */
    private final static transient SparseArray<RunMode> map = AccessibilityHelper.buildValueMap(RunMode.class);

    public static RunMode from(int val) {
        return map.get(val);
    }

    @Override
    public int getVal() {
        return this.val;
    }

}
