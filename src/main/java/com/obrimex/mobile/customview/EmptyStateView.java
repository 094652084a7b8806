package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;

import app.photo.SelectableRecyclerView;

import com.obrimex.mobile.fragment.MacroListFragment;

/** The multi-select list with an action mode under the name the list screens use. */
public class EmptyStateView extends SelectableRecyclerView {

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionModeCallback(MacroListFragment.ActionModeCallback callback) {
        setActionCallback(callback);
    }
}
