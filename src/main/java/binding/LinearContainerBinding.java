package binding;

import android.view.View;

/**
 * The binding of layout/gietxrirkqqumhce: a vertical container whose rows the code adds itself.
 * The mapper builds it as (field count, root, component) and then sets {@link #container}.
 */
public class LinearContainerBinding extends Z.k_2 {
    public View container;
    public long mDirtyFlags = -1L;

    public LinearContainerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
