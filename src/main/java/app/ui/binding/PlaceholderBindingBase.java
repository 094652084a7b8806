package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/** The binding of a placeholder layout, which binds no data. */
public abstract class PlaceholderBindingBase extends ViewDataBinding {
    public PlaceholderBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
