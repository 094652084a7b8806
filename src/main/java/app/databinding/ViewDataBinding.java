package app.databinding;

import android.view.View;

/** Another name for {@link androidx.databinding.ViewDataBinding}. */
public abstract class ViewDataBinding extends Z.k_2 {
    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
