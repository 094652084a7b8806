package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/** The progress of a counter row. */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
