/*
 * Abstract binding base holding a ListPresenter in model; subclasses implement setModel, and the
 * constructor passes its three arguments to ViewDataBinding unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class ContentBinding4 extends ViewDataBinding {
    public ListPresenter model;
    
    public ContentBinding4(final int localFieldCount, final View view, final Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
    
    public abstract void setModel(final ListPresenter model);
}
