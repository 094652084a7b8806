/*
 * Lists text split modes WORD, LINE, PARAGRAGH, AUTO and REGEX with codes 0 to 4; fromVal maps a
 * code back to its mode.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum TextSplitMode implements ValueProvider {

    @SerializedName("WORD")
    WORD(0),
    @SerializedName("LINE")
    LINE(1),
    /**
     * The Gson name matches this spelling, so stored JSON depends on it exactly as written.
     */
    @SerializedName("PARAGRAGH")
    PARAGRAGH(2),
    @SerializedName("AUTO")
    AUTO(3),
    @SerializedName("REGEX")
    REGEX(4),

    ;

    private final int val;
    private final static transient SparseArray<TextSplitMode> map = AccessibilityHelper.buildValueMap(TextSplitMode.class);
    TextSplitMode(int val){
        this.val = val;
    }

    public static TextSplitMode fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
