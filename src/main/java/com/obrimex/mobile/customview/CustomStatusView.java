package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The status line of the main screen. */
public class CustomStatusView extends AppCompatTextView {

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
