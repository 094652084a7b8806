/*
 * Lists three match types with codes 0 to 2 and Gson names equal to the constant names; from turns
 * a code back into a constant.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum MatchType implements ValueProvider {

    @SerializedName("SAME")
    SAME(0),

    @SerializedName("EXACT")
    EXACT(1),

    @SerializedName("CUSTOM")
    CUSTOM(2),

    ;

    private transient int val;
    private static transient SparseArray<MatchType> map = AccessibilityHelper.buildValueMap(MatchType.class);
    MatchType(int val){
        this.val = val;
    }


    /**
     * Returns null when the table has no entry for the code.
     */
    public static MatchType from(int val){return map.get(val);}

    @Override
    public int getVal() {
        return val;
    }

}
