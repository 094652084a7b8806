package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.BaseProgressView;

/** The value bar with its label under the name the bindings use. */
public class ProgressIndicator extends BaseProgressView {

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
