/*
 * Lists touch actions with codes 0 to 5, from doing nothing through clicks and swipes; fromVal
 * decodes a stored code back to its action.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum TouchAction implements ValueProvider {

    @SerializedName("NOTHING")
    NOTHING(0),
    /**
     * The three click constants are serialized under shorter names without the SUCCESS suffix, so
     * their JSON names differ from the constant names.
     */
    @SerializedName("CLICK_ALL")
    CLICK_ALL_SUCCESS(1),
    @SerializedName("CLICK_FIRST")
    CLICK_FIRST_SUCCESS(2),
    @SerializedName("CLICK_LAST")
    CLICK_LAST_SUCCESS(3),
    @SerializedName("SWIPE")
    SWIPE(4),
    @SerializedName("SWIPE_REVERSE")
    SWIPE_REVERSE(5),

    ;
    TouchAction(int val){
        this.val = val;
    }
    private final int val;
    private final static transient SparseArray<TouchAction> map = AccessibilityHelper.buildValueMap(TouchAction.class);

    public static TouchAction fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
