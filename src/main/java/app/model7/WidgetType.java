package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * Keyed by the explicit val, not the ordinal, so reordering constants leaves fromVal unchanged. An
 * unmapped int such as 9 yields null.
 */
public enum WidgetType implements ValueProvider {
    @ParamLabel("UNKNOWN")
    UNKNOWN(0),
    /**
     * The label here is "ROW", while the constant is named GROUP.
     */
    @ParamLabel("ROW")
    GROUP(1),
    @ParamLabel("TEXTVIEW")
    TEXTVIEW(2),
    @ParamLabel("EDITTEXT")
    EDITTEXT(3),
    @ParamLabel("CHECKBOX")
    CHECKBOX(4),
    @ParamLabel("RADIOGROUP")
    RADIOGROUP(5),
    @ParamLabel("IMAGEPICKER")
    IMAGEPICKER(6),
    @ParamLabel("RECORDER")
    RECORDER(7),
    @ParamLabel("TABLAYOUT")
    TABLAYOUT(8),

    ;




    WidgetType(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<WidgetType> map = AccessibilityHelper.buildValueMap(WidgetType.class);

    public static WidgetType fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
