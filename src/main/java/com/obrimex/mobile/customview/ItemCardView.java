package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

/** The card of a list item. */
public class ItemCardView extends MaterialCardView {

    public ItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
