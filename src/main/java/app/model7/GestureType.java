/*
 * Lists gesture types, each holding an integer code and a display string; from decodes a code and
 * getName returns the string.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum GestureType implements ValueProvider {

    @SerializedName("CLICK")
    CLICK(0,"CLICK"),
    @SerializedName("CLICK_MULTI")
    CLICK_MULTI(1,"CLICK_MULTI"),
    @SerializedName("WAIT_APPEAR")
    WAIT_APPEAR(2,"WAIT_APPEAR"),
    @SerializedName("WAIT_VANISH")
    WAIT_VANISH(3,"WAIT_VANISH"),
    ;


    GestureType(int val,String name){
        this.val = val;
        this.name = name;
    }

    private final transient int val;
    /**
     * For every constant this string equals the constant's own name; getName reads this field, not
     * Enum.name(), so the two would differ if a constructor argument changed.
     */
    private final transient String name;

    private final static transient SparseArray<GestureType> map = AccessibilityHelper.buildValueMap(GestureType.class);
    public static GestureType from(int val) {
        return map.get(val);
    }

    public String getName(){
        return name;
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
