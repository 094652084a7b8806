/*
 * Binds a layout with one AppCompatTextView and no variables or observed fields: invalidateAll
 * sets a single dirty bit and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class StatusTextBinding extends StatusTextBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps one view id to slot 1.
        sViewsWithIds.put(2131297313, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No object is registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Accepts every variable id without storing it, reporting success even for variables this
        // layout does not use.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public StatusTextBinding(final DataBindingComponent bindingComponent, final View root,
            final AppCompatTextView textView) {
        super(bindingComponent, root, textView);
    }
}
