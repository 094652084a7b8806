package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;


/** The list of a button row (ButtonRowBinding), the counter row's list. */
public class ActionIcon extends ProgressView {

    public ActionIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
