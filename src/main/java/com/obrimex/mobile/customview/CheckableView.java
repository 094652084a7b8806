package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The checkable row under the name the bindings use. */
public class CheckableView extends app.photo.CheckableConstraintLayout {

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
