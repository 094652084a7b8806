package databinding;

import android.view.View;

/** Another name for {@link androidx.databinding.ViewDataBinding}. */
public abstract class BindingBase extends Z.k_2 {
    public BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /** IncludedLayouts under this name. */
    public static class Includes extends Z.k_2.e_2 {
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }
}
