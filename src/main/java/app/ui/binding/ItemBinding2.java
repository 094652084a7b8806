/*
 * Abstract base binding for a layout driven by one ListPresenter, which is stored in model and
 * supplied through the abstract setModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class ItemBinding2
        extends ViewDataBinding {

    public ListPresenter model;

    public ItemBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setModel(ListPresenter Model);
}
