/*
 * Binds one ItemViewModel to a card whose inner ConstraintLayout holds two included layouts, an
 * icon layout and a section layout. Each kind of change sets its own bit in mDirtyFlags. Bit 0x1
 * means the item reference was replaced, 0x2 means the item reported field 11, and 0x4 comes from
 * D as a full refresh. t consumes those bits, pushes the placeholder drawable and the item into
 * the included layouts, then calls u on both in the same pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.presenter.ItemViewModel;

public final class CardItemBinding extends CardRowBinding {

    /**
     * Tells mapBindings that view slot 1 contains two includes, paired by position with binding
     * slots 2 and 3 of the four-slot map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's call to D replaces it
     * with 4.
     */
    public long mDirtyFlags = -1L;

    public final IconBindingBase includedLayout;

    public final SectionBinding includedLayout1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] { "wsxckoctixqaddcytegnwtenasgwpwdytdc", "cboegciodsteatvtsvltw" },
                new int[] { 2, 3 },
                new int[] { 2131492903, 2131492901 });
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns four entries laid out as sIncludes
        // describes: 0 the card, 1 the ConstraintLayout, 2 and 3 the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    // Maps the views once and hands them to the super constructor and the fields.
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.includedLayout = (IconBindingBase) bindings[2];
        if (includedLayout != null) {
            includedLayout.r = this;
        }
        this.includedLayout1 = (SectionBinding) bindings[3];
        if (includedLayout1 != null) {
            includedLayout1.r = this;
        }
        R(root);
        // D comes last, after both included fields are assigned, because it calls D on each of
        // them.
        D();
    }

    // True while this binding or one of the included layouts still has work pending.
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock; the included layouts are then asked in order,
        // outside it, and the first that reports work ends the check.
        if (this.includedLayout.C()) {
            return true;
        }
        if (this.includedLayout1.C()) {
            return true;
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void D() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includedLayout.D();
        this.includedLayout1.D();
        M();
    }

    // Sets the dirty flag that belongs to a changed field of the observed item.
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        ItemViewModel item = (ItemViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field 11 sets 0x2, which t treats as an icon-only refresh: mask 0x7 includes it, mask
        // 0x5 does not.
        if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void O(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.includedLayout.O(lifecycleOwner);
        this.includedLayout1.O(lifecycleOwner);
    }

    // Assigns a variable by its binding id.
    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (342 == variableId) {
            this.setItemViewModel((ItemViewModel) variable);
            result = true;
        }
        return result;
    }

    @Override
    public final void setItemViewModel(@Nullable ItemViewModel item) {
        W(0, item);
        // The item is stored before its bit is set, so any pass of t that sees 0x1 also reads the
        // new reference from cardItem.
        this.cardItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    // Runs the pending bindings.
    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change arriving while t runs
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ItemViewModel item = this.cardItem;
        Drawable image = null;
        // Example: after setItemViewModel only 0x1 is set, so both branches run; after a field-11
        // change only 0x2 is set, so just the icon is refreshed. A null item sends a null drawable
        // to setIcon.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                image = item.placeholder;
            }
            this.includedLayout.setIcon(image);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.includedLayout1.setItem(item);
        }
        // u is called on both included layouts on every pass, even when no bit matched above.
        includedLayout.u();
        includedLayout1.u();
    }
}
