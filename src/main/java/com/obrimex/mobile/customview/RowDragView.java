package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.ConnectedContainerLayout;
import app.ui.binding.ItemDetailBinding5;

/**
 * The row of a swipe step on the overlay: the joined point markers of the swipe, with the holders
 * of the swipe action its binding gives it.
 */
public class RowDragView extends ConnectedContainerLayout {
    public ItemDetailBinding5.ItemHolder itemHolder;
    public ItemDetailBinding5.ItemDataHolder itemDataHolder;

    public RowDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
