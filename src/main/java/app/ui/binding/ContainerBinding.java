/*
 * Abstract base binding that keeps only the layout's root ConstraintLayout, passed in at
 * construction, as a final field; subclasses add the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public ContainerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(1, root, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public final ConstraintLayout rootLayout;
}
