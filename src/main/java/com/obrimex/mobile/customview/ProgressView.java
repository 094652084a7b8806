package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.ItemRecyclerView;

/** The list of a counter row (CounterBinding): the option screens' list, whose rows its binding sets. */
public class ProgressView extends ItemRecyclerView {

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
