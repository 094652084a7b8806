package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.BottomReachedScrollView;

/** The scrolling body of the store and forum detail screens; reaching its bottom loads the next page. */
public class CustomStatusView extends BottomReachedScrollView {

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
