package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The layout that holds a session item's controls. */
public class ControlLayout extends ConstraintLayout {

    public ControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
