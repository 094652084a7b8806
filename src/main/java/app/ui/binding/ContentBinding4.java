package app.ui.binding;

import android.view.View;

import app.model3.ListPresenter;

public abstract class ContentBinding4 extends Z.k_2 {
    public ListPresenter model;
    
    public ContentBinding4(final int localFieldCount, final View view, final Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
    
    /**
     * Subclasses store the ListPresenter and schedule a rebind.
     */
    public abstract void setModel(final ListPresenter model);
}
