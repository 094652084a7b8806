package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** A button of the action rows and cards. */
public class ControlButton extends MaterialButton {

    public ControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
