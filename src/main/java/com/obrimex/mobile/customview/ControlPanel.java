package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.ItemRecyclerView;

/** The list of rows a BaseController shows (AbstractButtonBinding2 fills it). */
public class ControlPanel extends ItemRecyclerView {

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
