package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * Keyed by val 0 to 4 in declaration order, with AUTO at 3 and REGEX at 4. fromVal returns null
 * outside that range.
 */
public enum TextSplitMode implements ValueProvider {

    @ParamLabel("WORD")
    WORD(0),
    @ParamLabel("LINE")
    LINE(1),
    @ParamLabel("PARAGRAGH")
    PARAGRAGH(2),
    @ParamLabel("AUTO")
    AUTO(3),
    @ParamLabel("REGEX")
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
