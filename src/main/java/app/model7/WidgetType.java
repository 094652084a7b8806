/*
 * Lists widget kinds with codes 0 to 8, from UNKNOWN through TABLAYOUT, each with a Gson name;
 * fromVal decodes a stored code back to its kind.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum WidgetType implements ValueProvider {
    @SerializedName("UNKNOWN")
    UNKNOWN(0),
    /**
     * JSON stores this constant as ROW, not GROUP, so the annotation, not the constant name, fixes
     * the stored form.
     */
    @SerializedName("ROW")
    GROUP(1),
    @SerializedName("TEXTVIEW")
    TEXTVIEW(2),
    @SerializedName("EDITTEXT")
    EDITTEXT(3),
    @SerializedName("CHECKBOX")
    CHECKBOX(4),
    @SerializedName("RADIOGROUP")
    RADIOGROUP(5),
    @SerializedName("IMAGEPICKER")
    IMAGEPICKER(6),
    @SerializedName("RECORDER")
    RECORDER(7),
    @SerializedName("TABLAYOUT")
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
