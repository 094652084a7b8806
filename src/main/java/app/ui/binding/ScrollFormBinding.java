/*
 * Binds a scrolling form whose header is an included list-section binding, handing the header the
 * model held by the bound session view model. Dirty bits are 0x1 for that model, 0x2 for the
 * header, 0x4 for the session view model and 0x8 for a full rebind. t() re-sends the model to the
 * header only for 0x1, 0x4 or 0x8, and calls the header's u() on every pass. Pending checks,
 * rebind requests and the lifecycle owner are all passed on to the header binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.toggle.ToggleViewModel;
import sessionstate.SessionViewModelBase;

public final class ScrollFormBinding extends ButtonPairBinding {

    /**
     * mapBindings fills five slots: 0 is the scroll view and 1 the linear layout whose include
     * fills slot 2 with the header. Slots 3 and 4 are the two buttons found through VIEW_ID_MAP.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_IDS;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        INCLUDED_IDS = new ViewDataBinding.IncludedLayouts(5);
        INCLUDED_IDS.setIncludes(1, new String[]{"feqwxjetjobilphlungccm"}, new int[]{2}, new int[]{2131493093});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131296976, 3);
        VIEW_ID_MAP.put(2131296977, 4);
    }

    public ScrollFormBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ScrollFormBinding.INCLUDED_IDS, ScrollFormBinding.VIEW_ID_MAP));
    }

    private ScrollFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] objArray) {
        super(dataBindingComponent, view, (ListSectionBinding)objArray[2], (MaterialButton)objArray[3], (MaterialButton)objArray[4]);
        this.dirtyFlags = -1;

        // The included header binding reports to this binding as its container.
        final ViewDataBinding includedBinding = this.headerBinding;
        if (includedBinding != null) {
            includedBinding.r = this;
        }
        ((ScrollView)objArray[0]).setTag((Object)null);
        ((LinearLayoutCompat)objArray[1]).setTag((Object)null);
        this.R(view);
        this.D();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.C()) {
            return true;
        }
        return false;
    }

    @Override
    public void D() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        (this.headerBinding).D();
        this.M();
    }

    @Override
    public boolean K(final int n, final int n2, final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onFormChanged((SessionViewModelBase) o, n2);
            }
            case 1: {
                final ListSectionBinding listSectionBinding = (ListSectionBinding) o;
                return this.onChildChanged(n2);
            }
            case 0: {
                final ToggleViewModel toggleViewModel = (ToggleViewModel) o;
                return this.onRootChanged(n2);
            }
        }
    }

    @Override
    public void O(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.headerBinding.O(lifecycleOwner);
    }

    @Override
    public boolean T(final int n, final Object o) {
        if (342 == n) {
            this.setItem((SessionViewModelBase) o);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(final SessionViewModelBase sessionViewModelBase) {
        this.W(2, sessionViewModelBase);
        this.itemModel = sessionViewModelBase;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.s(342);
        this.M();
    }

    /**
     * A header change marks only 0x2, which is outside the 0xD mask, so it never causes the model
     * to be re-sent.
     */
    public final boolean onChildChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRootChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFormChanged(final SessionViewModelBase sessionViewModelBase, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SessionViewModelBase itemModel = this.itemModel;
        ToggleViewModel model = null;
        if ((dirtyFlags & 0xDL) != 0x0L) {
            if (itemModel != null) {
                model = itemModel.model;
            }

            this.W(0, model);
        }

        if ((dirtyFlags & 0xDL) != 0x0L) {
            (this.headerBinding).setItem(model);
        }

        (this.headerBinding).u();
    }
}
