/*
 * Binds a ScreenLabels item to three text views and a constraint Barrier, and tracks pending work
 * in a bit mask. K and setItem set bits in the mask. t takes the whole mask and clears it under
 * the object's lock, then redraws only the views whose bits are set. The full-rebind bit set by D
 * refreshes all three texts, and it is the only path that sets the barrier's referenced ids.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base2.ScreenLabels;

public final class BarrierTextBinding extends SectionBinding {

    /**
     * Pending-change bits are 0x1 for the whole item, 0x2 for the subtitle, 0x4 for the title, 0x8
     * for the help text and 0x10 for a full rebind. Starting at -1 keeps every bit set until the
     * constructor's call to D replaces the mask with 0x10.
     */
    public long dirtyFlags = -1L;

    public BarrierTextBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Views are taken by index from the mapped array: 3 is the barrier, 1 the title, 0 the value
     * view and 2 the subtitle view. Their tags are cleared before S and D run.
     */
    private BarrierTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], (Barrier) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[0], (AppCompatTextView) bindings[2]);
        this.barrier.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        S(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns the mask rather than ORing into it, so pending bits collapse into the single
     * full-rebind bit 0x10, which every mask in t includes.
     */
    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        M();
    }

    /**
     * Only local slot 0 is handled. Field ids 0, 165, 13 and 166 each set one bit (0x1, 0x2, 0x4
     * and 0x8) and return true; any other id returns false and leaves the mask alone.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        ScreenLabels currentItem = (ScreenLabels) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            if (fieldId != 166) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            setItem((ScreenLabels) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1, which every text mask in t contains, so all three texts are re-read from the new
     * item.
     */
    @Override
    public final void setItem(ScreenLabels item) {
        W(0, item);
        this.currentItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        // Copies and zeroes the mask in one locked step, so a change that arrives during the
        // redraw sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenLabels currentItem = this.currentItem;
        String currentItemTitle = null;
        String currentItemHelpText;
        String currentItemSubtitle;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Each text is fetched only when its own mask matches, and a null item gives null
            // text. Example: a change to field 13 leaves 0x4, so only 0x15 matches, and just the
            // title is re-read and set.
            currentItemHelpText = (dirtyFlags & 0x19L) != 0L && currentItem != null ? currentItem.getHelpText() : null;
            currentItemSubtitle = (dirtyFlags & 0x13L) != 0L && currentItem != null ? currentItem.getSubtitle() : null;
            if ((dirtyFlags & 0x15L) != 0L && currentItem != null) {
                currentItemTitle = currentItem.getTitle();
            }
        } else {
            currentItemHelpText = null;
            currentItemSubtitle = null;
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Runs only on a full rebind, since only D sets 0x10.
            this.barrier.setReferencedIds(new int[]{2131297472, 2131297475});
        }
        if ((0x15L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, currentItemTitle);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, currentItemSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, currentItemHelpText);
        }
    }
}
