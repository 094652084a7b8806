package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The single-choice row of options under the name the bindings use. */
public class ChipSelectorView extends app.photo.RadioGroupLayout {

    public ChipSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
