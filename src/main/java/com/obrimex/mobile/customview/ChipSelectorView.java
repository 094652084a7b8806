package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The single-choice row of options under the name the bindings use: the radio group that keeps
 * its requested index across new items (the text input dialog reads it as its helper).
 */
public class ChipSelectorView extends app.photo.SingleSelectRadioGroup {

    public ChipSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
