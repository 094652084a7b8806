package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The frame of an image grid. */
public class GalleryView extends ConstraintLayout {

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
