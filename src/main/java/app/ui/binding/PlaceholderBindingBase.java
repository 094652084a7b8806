package app.ui.binding;

import android.view.View;

/** The binding of a placeholder layout, which binds no data. */
public abstract class PlaceholderBindingBase extends Z.k_2 {
    public PlaceholderBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
