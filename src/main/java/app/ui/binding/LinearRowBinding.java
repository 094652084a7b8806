package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

/**
 * Row built on a LinearLayoutCompat with a ListPresenter model. Subclasses implement setModel.
 */
public abstract class LinearRowBinding extends ViewDataBinding {

    public ListPresenter model;

    public final LinearLayoutCompat rowLayout;

    public LinearRowBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat rowLayout) {
        super(1, root, bindingComponent);
        this.rowLayout = rowLayout;
    }

    public abstract void setModel(ListPresenter model);
}
