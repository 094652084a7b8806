package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;


/** The row list of the single-list layout (SimpleItemBinding). */
public class StatusView extends ControlPanel {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
