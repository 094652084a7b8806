package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The code editor's text field under the name its users give it. */
public class CustomRatingView extends app.photo.LineNumberEditText {

    public CustomRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
