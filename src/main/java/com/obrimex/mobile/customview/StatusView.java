package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;


/** The one view of the single-list layout (SimpleItemBinding), which fills it as a ControlPanel. */
public class StatusView extends ControlPanel {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
