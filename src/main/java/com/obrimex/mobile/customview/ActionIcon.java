package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The icon of an action in a button row. */
public class ActionIcon extends AppCompatImageView {

    public ActionIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
