package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binding of a layout that binds no variable: it maps its views and has nothing to show, so a
 * rebind only clears the dirty flag.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    protected PlainBinding(int localFieldCount, View root, Object component) {
        super(localFieldCount, root, component);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
