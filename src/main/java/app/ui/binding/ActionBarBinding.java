/*
 * Binds a BaseItemAdapter model to a primary button, a secondary button and a picker helper view.
 * Reported model property changes and full rebinds each set one bit in dirtyFlags; t() snapshots
 * and clears the bits, then updates only the views whose mask includes a set bit. The buttons get
 * cached click listeners that append or remove an adapter item, and the helper gets the adapter's
 * holders and an entry listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapter.BaseItemAdapter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

import callbacks.ChangeCallback;
import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.ControlView;

import java.util.List;

public final class ActionBarBinding extends ActionCell {
    /**
     * Cached so that repeated rebinds reuse one instance per listener type; only the adapter held
     * in v changes.
     */
    @Nullable
    public BackListener mClickListenerRemoveListItemAndroidViewViewOnClickListener;
    @Nullable
    public ClickListener mClickListenerRemoveListItemAndroidViewViewOnClickListener1;
    @Nullable
    public PickListener mClickListenerRemoveListItemAndroidViewViewOnClickListener2;
    public DataChangeCallback selectionChangedCallback;
    /**
     * Bits 1, 2, 4, 8 and 16 come from onChangeModel for field ids 0, 5, 241, 145 and 270, and
     * setModel also sets bit 1; bit 32 is set only by D(). Access is guarded by this object's
     * lock.
     */
    public long dirtyFlags;

    /**
     * Installed on the secondary button; each click calls removeLastItem on the adapter in v,
     * which t() sets before installing it. ClickListener below works the same way on the primary
     * button with appendItem.
     */
    public static final class BackListener implements View.OnClickListener {
        public BaseItemAdapter v;

        @Override
        public final void onClick(View view) {
            this.v.removeLastItem();
        }
    }

    public static final class ClickListener implements View.OnClickListener {
        public BaseItemAdapter v;

        @Override
        public final void onClick(View view) {
            this.v.appendItem();
        }
    }

    public static final class PickListener implements SelectableRecyclerView2.OnEntryActionListener {
        public BaseItemAdapter v;

        @Override
        public final void onEntryClick(View view, RowItem photoEntry, int i) {
            this.v.getClass();
        }
    }

    @Override
    public final void t() {
        long flags;
        // The flags are read and cleared under the lock, so a change reported during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemAdapter adapter = this.model;
        List list = null;
        ClickListener clickListener;
        BackListener backListener;
        PickListener pickListener;
        boolean primaryEnabled;
        List holders;
        boolean secondaryEnabled;
        if ((flags & 63) != 0) {
            // 33 is bit 1 (model set or field 0) or bit 32 (full rebind). With a null adapter all
            // three listeners stay null, and the matching block below then clears the buttons'
            // listeners and the helper's entry listener.
            if ((flags & 33) != 0 && adapter != null) {
                clickListener = this.mClickListenerRemoveListItemAndroidViewViewOnClickListener1;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.mClickListenerRemoveListItemAndroidViewViewOnClickListener1 = clickListener;
                }
                clickListener.v = adapter;
                backListener = this.mClickListenerRemoveListItemAndroidViewViewOnClickListener;
                if (backListener == null) {
                    backListener = new BackListener();
                    this.mClickListenerRemoveListItemAndroidViewViewOnClickListener = backListener;
                }
                backListener.v = adapter;
                pickListener = this.mClickListenerRemoveListItemAndroidViewViewOnClickListener2;
                if (pickListener == null) {
                    pickListener = new PickListener();
                    this.mClickListenerRemoveListItemAndroidViewViewOnClickListener2 = pickListener;
                }
                pickListener.v = adapter;
            } else {
                clickListener = null;
                backListener = null;
                pickListener = null;
            }
            // Whenever this value is applied it stays true: applying it needs a bit from 35, and
            // any such bit also lies in 63, so the primary button is always re-enabled.
            primaryEnabled = true;
            if ((flags & 37) != 0) {
                // A null adapter counts as not empty, so the secondary button is enabled; with an
                // adapter, the button is enabled only while isEmpty() returns false.
                secondaryEnabled = !(adapter != null ? adapter.isEmpty() : false);
            } else {
                secondaryEnabled = false;
            }
            // 41 covers bits 1, 8 (field 145) and 32. A null adapter leaves holders null, and that
            // null is still passed to setPickerItems below.
            holders = (flags & 41) != 0 && adapter != null ? adapter.getHolders() : list;
            if ((flags & 35) == 0) {
                primaryEnabled = false;
            }
        } else {
            clickListener = null;
            backListener = null;
            pickListener = null;
            holders = null;
            secondaryEnabled = false;
            primaryEnabled = false;
        }
        if ((flags & 35) != 0) {
            this.primaryButton.setEnabled(primaryEnabled);
        }
        if ((flags & 33) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
            this.helper.itemClickListener = pickListener;
            this.secondaryButton.setOnClickListener(backListener);
        }
        if ((flags & 41) != 0) {
            BindingUtils.setPickerItems(this.helper, holders);
        }
        if ((flags & 49) != 0) {
            this.helper.getClass();
        }
        // Only a full rebind reaches this, so setting a new model does not replace the helper's
        // selection-count listener.
        if ((32 & flags) != 0) {
            this.helper.selectionCountListener = ChangeCallback.of(this.selectionChangedCallback);
        }
        // 37 covers bits 1, 4 (field 241) and 32. Field 241 is what DataChangeCallback announces
        // after copying the selection, so a selection change re-evaluates this button.
        if ((flags & 37) != 0) {
            this.secondaryButton.setEnabled(secondaryEnabled);
        }
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // The bit is assigned rather than OR-ed in: 32 lies in every mask that t() tests, so
            // the next pass rewrites every view.
            this.dirtyFlags = 32;
        }
        M();
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        if (index != 0) {
            return false;
        }
        return onChangeModel((BaseItemAdapter) obj, fieldId);
    }

    /**
     * Maps each known field id to its own dirty bit and returns true to report the change; unknown
     * ids return false. For example, field 145 sets bit 8, and among the update blocks that bit
     * reaches only the holders block (mask 41).
     */
    private boolean onChangeModel(BaseItemAdapter baseInteractionAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 270) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        if (342 != variableId) {
            return false;
        }
        setModel((BaseItemAdapter) obj);
        return true;
    }

    @Override
    public final void setModel(BaseItemAdapter baseInteractionAdapter) {
        W(0, baseInteractionAdapter);
        this.model = baseInteractionAdapter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        s(342);
        M();
    }

    public ActionBarBinding(DataBindingComponent DataBindingComponent, View view, MaterialButton primaryButton, ConstraintLayout CLayout, ControlView helper, MaterialButton secondaryButton) {
        super(DataBindingComponent, view, primaryButton, CLayout, helper, secondaryButton);
    }
}
