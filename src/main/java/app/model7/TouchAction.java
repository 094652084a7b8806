package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * The CLICK constants are labeled without the _SUCCESS suffix; for example, CLICK_ALL_SUCCESS is
 * "CLICK_ALL". fromVal returns null outside 0 to 5.
 */
public enum TouchAction implements ValueProvider {

    @ParamLabel("NOTHING")
    NOTHING(0),
    @ParamLabel("CLICK_ALL")
    CLICK_ALL_SUCCESS(1),
    @ParamLabel("CLICK_FIRST")
    CLICK_FIRST_SUCCESS(2),
    @ParamLabel("CLICK_LAST")
    CLICK_LAST_SUCCESS(3),
    @ParamLabel("SWIPE")
    SWIPE(4),
    @ParamLabel("SWIPE_REVERSE")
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
