package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/** A row of buttons. */
public class ControlPanel extends LinearLayoutCompat {

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
