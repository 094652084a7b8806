package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The note detail screen's binding: the item it shows, which the subclass casts where it reads it. */
public abstract class FragmentDetailBindingBase extends ViewDataBinding {
    public Object item;

    public FragmentDetailBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
