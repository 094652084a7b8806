package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.MainViewModel;

/**
 * The binding of layout/ewrnvscobtixkuuwwmkhcnbjk, the panel PositionedOverlay inflates and hands
 * its MainViewModel; the panel's views are looked up by the overlay itself (bindChildViews).
 */
public class ItemPanelBinding extends AbstractItemBinding {
    public long mDirtyFlags = -1L;

    public ItemPanelBinding(Z.e_2 bindingComponent, View root) {
        this(bindingComponent, root, Z.k_2.F(bindingComponent, root, 1, null, null));
    }

    private ItemPanelBinding(Z.e_2 bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MainViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        if (variableId == 342) {
            setItem((MainViewModel) variable);
            return true;
        }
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
