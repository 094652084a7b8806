/*
 * Binds a TitleListItem to a single label inside a linear layout and tracks pending changes as
 * bits in dirtyFlags. T() stores the item, K() records field reports, and D() requests a full
 * refresh; each sets its bit under the object lock. t() then takes and clears all bits at once
 * and, if any of the three was set, copies the item's title into the label.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listitem.TitleListItem;

public final class CaptionBinding extends BaseBinding {

    /**
     * Starts at -1 so that C() reports pending work even before the constructor's D() narrows it
     * to 4, the full-refresh bit.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView labelView;

    public CaptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CaptionBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(1, _root, bindingComponent);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        R(_root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        // Only slot 0, the bound item, is handled: fieldId 0 sets bit 1 and fieldId 153 sets bit
        // 2, while any other id returns false and leaves the flags alone.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            handled = true;
        }
        else if (fieldId == 153) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean handled = true;
        if (342 == variableId) {
            TitleListItem item = (TitleListItem) variable;
            this.W(0, item);
            this.model = item;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.s(342);
            this.M();
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleListItem item = this.model;
        long changed = dirty & 7L;
        // Mask 7 covers bits 1, 2 and 4, so any of them triggers the write; a null item passes
        // null and clears the label.
        String title = changed != 0L && item != null ? item.title : null;
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }
}
