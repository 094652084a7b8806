package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The area of a form that holds a selector. */
public class SelectorView extends FrameLayout {

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
