/*
 * Binds an ExpiringContentViewModel to a scroll view whose included chip group shows the model's
 * pendingInfo item. Setting variable 342 goes through bindModel, which stores the model and sets
 * bit 0x1. Model property 0 also sets 0x1, property 0 of the current pendingInfo sets 0x2, and D()
 * sets 0x4. t() clears the bits under the lock and, for any of them, re-reads pendingInfo and
 * passes it to the include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obrimex.mobile.R;

import app.content.ExpiringContentViewModel;
import app.items.Item;

public final class ScrollFormBinding2 extends TextSectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views at binding index 1 contain one include stored at index 2; the id map puts
        // LinearLayout6 at index 3, which the base receives as its text view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"xjqdnbyklwtdbtocjlgxnylqwmkisjji"}, new int[]{2}, new int[]{R.layout.tool_chip_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LinearLayout6, 3);
    }

    public ScrollFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private ScrollFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        includedLayout = (ChipGroupBinding) bindings[2];
        if (includedLayout != null) {
            includedLayout.r = this;
        }
        R(root);
        // D() runs after the include field is assigned, so the first pass can reach it.
        D();
    }

    @Override
    public final boolean C() {
        // Own bits are checked under the lock; the include is asked only after the lock is
        // released.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (includedLayout.C())
            return true;
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // 0x4 lies within 0x7, the only mask t() tests, so a full rebind re-reads pendingInfo.
            dirtyFlags = 0x4;
        }
        includedLayout.D();
        M();
    }

    @Override
    public final boolean K(int index, int propId, Object model) {
        // Index 0 is the model and index 1 its pendingInfo item; only property 0 of either counts.
        switch (index) {
            case 0:
                ExpiringContentViewModel viewModel = (ExpiringContentViewModel) model;
                return onChangeData(propId);
            case 1:
                Item pendingInfo = (Item) model;
                if (propId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        includedLayout.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean set = true;
        if (342 == variableId) {
            // Delegating to bindModel makes setting the variable by id and calling bindModel
            // directly do the same work.
            bindModel((ExpiringContentViewModel) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void bindModel(ExpiringContentViewModel Model) {
        // Index 0 is the case in K that casts to ExpiringContentViewModel.
        W(0, Model);
        model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    /**
     * Property 0 sets the same bit as a new model, so both lead to a full re-read of pendingInfo.
     */
    public final boolean onChangeData(int propId) {
        switch (propId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps changes that arrive during the
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpiringContentViewModel model = this.model;
        Item pendingInfo = null;

        // Every bit leads to the same work. For example, a change to property 0 of the old
        // pendingInfo (0x2) re-reads model.pendingInfo, which may by then be another item; with no
        // model, setItem receives null.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (model != null) {
                        pendingInfo = model.pendingInfo;
                    }
                    W(1, pendingInfo);


        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.includedLayout.setItem(pendingInfo);
        }
        // Called on every pass, even when no own bit was set.
        includedLayout.u();
    }

    public final ChipGroupBinding includedLayout;

    /**
     * The initial -1 is replaced by 0x4 when the constructor calls D().
     */
    public long dirtyFlags = -1L;
}
