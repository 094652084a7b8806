package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image preview. */
public class PreviewView extends AppCompatImageView {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
