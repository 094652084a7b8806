/*
 * Lists two match modes, normal and regex, with codes 0 and 1; fromVal decodes a stored code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum MatchMode implements ValueProvider {

    /**
     * JSON uses the short names NO and RE, not the constant names.
     */
    @SerializedName("NO")
    NORMAL(0),
    @SerializedName("RE")
    REGEX(1),


    ;


    MatchMode(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<MatchMode> map = AccessibilityHelper.buildValueMap(MatchMode.class);

    public static MatchMode fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
