package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The root of a screen's content. */
public class ContainerView extends ConstraintLayout {

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
