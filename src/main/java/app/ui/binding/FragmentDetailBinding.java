/*
 * Binds a detail screen, made of a root ConstraintLayout and an included chip-group binding, to
 * one Item. Item changes set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, sets the root's transition name from the note id and hands the item to
 * the chip group. Invalidation, lifecycle owner and pending-binding checks are forwarded to the
 * included binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.items.Item;
import app.data.model.Note;

import androidx.databinding.DataBindingComponent;
public final class FragmentDetailBinding extends FragmentDetailBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Pending change bits: 1 = item, 2 = item property, 4 = everything
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public final ChipGroupBinding chipGroupBinding;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts = layouts;
        // Declares one included layout inside the view at index 0, whose binding is stored at
        // index 1 of the mapped bindings array.
        layouts.setIncludes(0, new String[]{"xjqdnbyklwtdbtocjlgxnylqwmkisjji"}, new int[]{1}, new int[]{2131492897});
    }

    public FragmentDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(1, view, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ChipGroupBinding chipGroupBinding = (ChipGroupBinding) bindings[1];
        this.chipGroupBinding = chipGroupBinding;
        if (chipGroupBinding != null) {
            // Linking the child back to this binding routes the child's rebind requests through
            // this one.
            chipGroupBinding.mContainingBinding = this;
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.chipGroupBinding.hasPendingBindings();
    }

    @Override // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.chipGroupBinding.invalidateAll();
        requestRebind();
    }

    @Override // ViewDataBinding
    public final boolean K(int localFieldId, int fieldId, Object obj) {
        if (localFieldId != 0) {
            return false;
        }
        Item item = (Item) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 49) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chipGroupBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (342 != variableId) {
            return false;
        }
        Item item = (Item) obj;
        // Moves the observer registration for local field 0 to the new item, so its property
        // changes reach K.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override // ViewDataBinding
    public final void executeBindings() {
        String str;
        long flags;
        long itemFlags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // for the next pass.
            this.dirtyFlags = 0;
        }
        Item item = (Item) this.item;
        if ((flags & 7) != 0) {
            if (item != null) {
                Note note = item.note;
                if (note != null) {
                    str = String.valueOf(note.getId());
                } else {
                    str = "";
                }
            } else {
                str = null;
            }
            str = this.rootLayout.getResources().getString(2131953396, str);
            // Bits 1 or 4 pass the item to the chip group again; bit 2 alone, e.g. flags 2, gives
            // 2 & 5 = 0, so only the transition name is refreshed.
            itemFlags = flags & 5;
        } else {
            str = null;
            itemFlags = flags & 5;
        }
        // setTransitionName exists only from API 21.
        if (!((flags & 7) == 0 || SDK_INT < 21)) {
            this.rootLayout.setTransitionName(str);
        }
        if (itemFlags != 0) {
            this.chipGroupBinding.setItem(item);
        }
        this.chipGroupBinding.executePendingBindings();
    }
}
