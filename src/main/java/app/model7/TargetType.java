/*
 * Lists target kinds image, text and color with codes 0 to 2; from maps a code back through a
 * table built once per class.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum TargetType implements ValueProvider {


    @SerializedName("IMAGE")
    IMAGE(0),
    @SerializedName("TEXT")
    TEXT(1),
    @SerializedName("COLOR")
    COLOR(2),

    ;

    TargetType(int val) {
        this.val = val;
    }

    private final transient int val;
    private final static transient SparseArray<TargetType> map = AccessibilityHelper.buildValueMap(TargetType.class);
    public static TargetType from(int val) {
        // Null comes back for a code absent from the table.
        return map.get(val);
    }


    @Override
    public int getVal() {
        return this.val;
    }
}
