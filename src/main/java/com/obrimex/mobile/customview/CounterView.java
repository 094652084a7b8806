package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The numeric up-down (minus, value, plus) under the name the bindings use. */
public class CounterView extends app.photo.CounterView {

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
