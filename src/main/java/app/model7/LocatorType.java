/*
 * Lists three locator kinds, point, region and basic, with codes 0 to 2; from looks a code up in a
 * table filled once per class.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum LocatorType implements ValueProvider {
    @SerializedName("POINT")
    POINT(0),
    @SerializedName("REGION")
    REGION(1),
    @SerializedName("BASIC")
    BASIC(2),
    ;


    private final transient int val;
    private final static transient SparseArray<LocatorType> map = AccessibilityHelper.buildValueMap(LocatorType.class);
    LocatorType(int val) {
        this.val = val;
    }
    public static LocatorType from(int val) {
        // Gives null for a code without an entry.
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }
}
