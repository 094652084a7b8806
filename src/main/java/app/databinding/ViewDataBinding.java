package app.databinding;

import android.view.View;

/** Another name for {@link androidx.databinding.ViewDataBinding}. */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
