/*
 * Lists three display modes with integer codes 0 to 2 and Gson names matching the constants;
 * fromVal maps a code back to its mode.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum DisplayMode implements ValueProvider {

    @SerializedName("REAL")
    REAL(0),

    @SerializedName("NORMAL")
    NORMAL(1),

    @SerializedName("NONE")
    NONE(2),



    ;



    DisplayMode(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<DisplayMode> map = AccessibilityHelper.buildValueMap(DisplayMode.class);

    public static DisplayMode fromVal(int val){
        // Null comes back for codes outside the table, because SparseArray.get returns null for
        // missing keys.
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }









}
