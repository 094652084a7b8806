package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.ItemRecyclerView;

/** The list a BaseController shows its rows in (AbstractButtonBinding2, SimpleItemBinding). */
public class ControlPanel extends ItemRecyclerView {

    public ControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
