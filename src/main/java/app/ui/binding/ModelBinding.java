/*
 * Abstract binding base that exposes a ListPresenter variable; subclasses implement its setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

public abstract class ModelBinding extends ViewDataBinding {
    public ListPresenter model;

    public ModelBinding(int localFieldCount, View root, Object bindingComponent) {
        // Reorders the arguments into the superclass order: component, root, field count.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(ListPresenter model);
}
