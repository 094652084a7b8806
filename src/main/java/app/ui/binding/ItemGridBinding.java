package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/tcbdlxpeuluflfvaqrvqialfjvsup, the profile page (ProfileFragment): the
 * mapper maps its card, texts and image; the page binds no variable, so only the root is kept.
 */
public class ItemGridBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    /** The mapper's order: observable field count, root, component. */
    public ItemGridBinding(int localFieldCount, View root, Object bindingComponent) {
        super((DataBindingComponent) bindingComponent, root);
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
