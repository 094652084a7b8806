package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract binding of a page with no bound views or variables: only its root.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
