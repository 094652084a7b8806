package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A clickable colour row. */
public class ColorView extends ConstraintLayout {

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
