package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/** The binding of the empty-state layout, which binds no data. */
public abstract class EmptyStateLayoutBinding extends ViewDataBinding {
    public EmptyStateLayoutBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
