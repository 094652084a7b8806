/*
 * Lists three template matching methods, TM_CCOEFF, TM_CCORR and TM_SQDIFF, with codes 0 to 2;
 * fromVal decodes a stored code back to a method.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum TemplateMatchMethod implements ValueProvider {


    @SerializedName("TM_CCOEFF")
    TM_CCOEFF(0),
    @SerializedName("TM_CCORR")
    TM_CCORR(1),
    @SerializedName("TM_SQDIFF")
    TM_SQDIFF(2),
    ;




    TemplateMatchMethod(int val){
        this.val = val;
    }

    private final int val;
    /**
     * Enum static fields initialize after the constants, so all three are present when the helper
     * builds this table.
     */
    private final static transient SparseArray<TemplateMatchMethod> map = AccessibilityHelper.buildValueMap(TemplateMatchMethod.class);

    public static TemplateMatchMethod fromVal(int val){
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
