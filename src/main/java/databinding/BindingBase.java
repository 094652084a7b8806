package databinding;

import android.view.View;

/** Another name for {@link androidx.databinding.ViewDataBinding}. */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** IncludedLayouts under this name. */
    public static class Includes extends androidx.databinding.ViewDataBinding.IncludedLayouts {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
