package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A line of status text. */
public class StatusView extends AppCompatTextView {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
