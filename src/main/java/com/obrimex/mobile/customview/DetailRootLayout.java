package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The root of a detail screen. */
public class DetailRootLayout extends ConstraintLayout {

    public DetailRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
