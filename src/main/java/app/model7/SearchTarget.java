/*
 * Lists two search targets, region and text, with codes 0 and 1; fromVal decodes a stored code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum SearchTarget implements ValueProvider {


    @SerializedName("REGION")
    REGION(0),
    /**
     * Gson reads and writes TEXT under the name NOX, so JSON and code use different names.
     */
    @SerializedName("NOX")
    TEXT(1),

    ;
    SearchTarget(int val){
        this.val = val;
    }
    private final int val;
    private final static transient SparseArray<SearchTarget> map = AccessibilityHelper.buildValueMap(SearchTarget.class);

    public static SearchTarget fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }
}
