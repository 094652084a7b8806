/*
 * Lists combine modes as constants, each with an integer code for storage and a Gson name for
 * JSON, with fromVal decoding a code back to its constant.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum CombineMode implements ValueProvider {

    @SerializedName("ALL_SUCCESS")
    ALL_SUCCESS(0),

    @SerializedName("ONE_SUCCESS")
    ONE_SUCCESS(1),

    @SerializedName("ALL_FAIL")
    ALL_FAIL(2),

    @SerializedName("ONE_FAIL")
    ONE_FAIL(3),

    /**
     * Gson writes and reads this constant under the name given here rather than ALWAYS_SUCCESS, so
     * stored JSON uses that name.
     */
    @SerializedName("ALW0")
    ALWAYS_SUCCESS(4),

    /**
     * Serialized as NONE rather than ALWAYS_FAIL.
     */
    @SerializedName("NONE")
    ALWAYS_FAIL(5),

    ;



    CombineMode(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<CombineMode> map = AccessibilityHelper.buildValueMap(CombineMode.class);

    public static CombineMode fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
