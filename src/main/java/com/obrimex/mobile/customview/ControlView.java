package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.SelectableRecyclerView2;

/** The selectable list of rows under the name the bindings use. */
public class ControlView extends SelectableRecyclerView2 {

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
