package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The aspect-ratio preview under the name its binding uses. */
public class RatioPreviewView extends app.photo.CropOverlayView {
    /** True when the display is wider than tall, so the ratio is previewed lying down. */
    public boolean landscape;

    public RatioPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
