package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The loading button (its text gives way to a spinner while loading) under the name the bindings use. */
public class CounterView extends app.photo.LoadingButton {

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
