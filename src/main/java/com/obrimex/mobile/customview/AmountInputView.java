package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The validated text field under the name the bindings use. They set its error messages, joined
 * by "|", under several setter names.
 */
public class AmountInputView extends ValidateEditTextLayout {

    public AmountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String errors) {
        setErrors(errors);
    }

    public void setLabel(String errors) {
        setErrors(errors);
    }

    public void setLabelText(String errors) {
        setErrors(errors);
    }

    public void setLabels(String errors) {
        setErrors(errors);
    }

    public void setValueText(String errors) {
        setErrors(errors);
    }
}
