/*
 * Concrete data binding for a horizontal scroll view whose inner LinearLayoutCompat includes four
 * child layouts, each with its own binding, and which pushes one ListPresenter into all four.
 * setListPresenter, or T with id 342, stores the presenter and raises bit 1 of mDirtyFlags, while
 * D raises bit 2. t then clears the flags and, when either bit is set, hands the presenter to
 * every child before calling u on each. C, D and O fan out from this parent to the four child
 * bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

public final class ScrollChipsBinding extends ListHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_IDS = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Starts at -1 so every bit is set before the first pass; bit 1 marks a new presenter and bit
     * 2 a full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ModelBinding firstChip;
    public final AbstractImageBinding secondChip;
    public final EntryBinding thirdChip;
    public final ExposureRowBinding fourthChip;

    static {
        // The view at binding index 1 includes four layouts, which mapBindings places at indexes 2
        // to 5 of the array the constructor reads.
        INCLUDED_IDS.setIncludes(1, new String[]{"tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf", "hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn",
                "owoqcilqnarixpxjyldetxeckxrbljluyllccmn", "pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey"},
                new int[]{2, 3, 4, 5}, new int[]{2131492971, 2131492969, 2131492976, 2131492977});
    }

    public ScrollChipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_IDS, null));
    }

    private ScrollChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the container handed to the superclass and bindings[0] the scroll view;
        // both tags are cleared once mapped.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[1]);
        this.chipsContainer.setTag(null);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        this.firstChip = (ModelBinding) bindings[2];
        // Each non-null included binding gets its r field set to this binding.
        if (this.firstChip != null) {
            this.firstChip.r = this;
        }
        this.secondChip = (AbstractImageBinding) bindings[3];
        if (this.secondChip != null) {
            this.secondChip.r = this;
        }
        this.thirdChip = (EntryBinding) bindings[4];
        if (this.thirdChip != null) {
            this.thirdChip.r = this;
        }
        this.fourthChip = (ExposureRowBinding) bindings[5];
        if (this.fourthChip != null) {
            this.fourthChip.r = this;
        }
        // D runs last because it calls D on all four chip fields, which must already be assigned.
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            // Own flags are read under the lock; the child checks run outside it and stop at the
            // first one that reports true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstChip.C()) {
            return true;
        }
        if (this.secondChip.C()) {
            return true;
        }
        if (this.thirdChip.C()) {
            return true;
        }
        if (this.fourthChip.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, which replaces pending bits; since 2 & 3 is nonzero,
            // the next t still pushes the presenter to the chips.
            this.mDirtyFlags = 2L;
        }
        this.firstChip.D();
        this.secondChip.D();
        this.thirdChip.D();
        this.fourthChip.D();
        M();
    }

    @Override
    public final boolean K(int i, int i2, Object obj) {
        boolean changed = false;
        // Only observed field 0 is handled; within it only property id 0 sets bit 1 and returns
        // true, and any other id returns false.
        if (i != 0) {
            return false;
        }
        ListPresenter listPresenter = (ListPresenter) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.firstChip.O(lifecycleOwner);
        this.secondChip.O(lifecycleOwner);
        this.thirdChip.O(lifecycleOwner);
        this.fourthChip.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object object) {
        boolean handled;
        if (342 == variableId) {
            setListPresenter((ListPresenter) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setListPresenter(ListPresenter presenter) {
        W(0, presenter);
        this.listPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps bits raised while t runs for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListPresenter presenter = this.listPresenter;
        // Example: after setListPresenter the flags are 1, and 1 & 3 is 1, so all four chips
        // receive the presenter, secondChip through setItem and the others through setModel; the u
        // calls below run either way.
        if ((dirtyFlags & 3L) != 0L) {
            this.firstChip.setModel(presenter);
            this.secondChip.setItem(presenter);
            this.thirdChip.setModel(presenter);
            this.fourthChip.setModel(presenter);
        }
        this.firstChip.u();
        this.secondChip.u();
        this.thirdChip.u();
        this.fourthChip.u();
    }
}
