/*
 * Keeps a button, an included field block and a selectable list (switchField) in step with a
 * DocumentScreen model. Setting variable 342 stores the model and sets bit 0x4. Property changes
 * from the model, the focused RowItem or the included block arrive in K and set narrower bits. t()
 * takes and clears the bits under the object lock, reads only the model fields those bits affect,
 * then pushes them to the views, reusing cached listener objects. The three callback fields carry
 * the list's selected item, index and rows back into the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ChangeCallback;
import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ControlView;

import app.detail.DocumentScreen;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

import java.util.ArrayList;

public final class ButtonFieldBindingImpl extends ButtonFieldBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views at binding index 0 contain one included layout, which is stored at binding index
        // 3; the array holds 5 bindings in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj"}, new int[]{3}, new int[]{R.layout.ah_barscan});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed at binding index 4.
        sViewsWithIds.put(2131297792, 4);
    }

    /**
     * Pending-work bits. 0x1 the included field block changed; 0x2 selected row or model property 269; 0x4
     * model replaced or model property 0; 0x8 property 145; 0x10 property 268; 0x20 property 270;
     * 0x40 full rebind from D().
     */
    public long dirtyFlags;

    public ButtonFieldBindingImpl(DataBindingComponent bindingComponent, View root, MaterialButton button, EditorActionContainerBinding data, ControlView details) {
        super(bindingComponent, root, button, data, details);
    }

    /**
     * Reports pending work if own bits are set or the field block reports any. The block is asked
     * outside the lock.
     */
    @Override
    public final boolean C() {
        // The own bits are read under the lock, but the lock is released before the included block
        // is asked, so this binding never holds its lock while calling into the block.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (dateBlock.C())
            return true;
        return false;
    }

    @Override
    public final void D() {
        // 0x40 is part of every mask tested in t(), so the next pass runs every view update,
        // including the wrapping of the three callbacks; plain assignment drops narrower pending
        // bits, which the full pass covers anyway.
        synchronized (this) {
            dirtyFlags = 64;
        }
        dateBlock.D();
        M();
    }

    /**
     * index 0 is the included field block, 1 the selected RowItem, 2 the DocumentScreen. Returns true only
     * when a bit was set, and unknown property ids are ignored.
     */
    @Override
    public final boolean K(int index, int propId, Object model) {
        // The cast values are unused; for indexes 0 and 1 only property 0 counts.
        switch (index) {
            case 0:
                EditorActionContainerBinding d = (EditorActionContainerBinding) model;
                return onChangeData(propId);
            case 1:
                RowItem substr = (RowItem) model;
                return onChangeDetails(propId);
            case 2:
                DocumentScreen screen = (DocumentScreen) model;
                // Each known property maps to one bit. For example, property 145 sets 0x8, which
                // in t() passes only the 0x4c test: the picker items are reloaded, while the
                // selection, index and listeners are left as they were.
                if (propId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                } else if (propId == 145) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                } else if (propId == 269) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                } else if (propId == 268) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                } else if (propId == 270) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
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
        dateBlock.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean set = true;
        // Only variable id 342 is accepted; any other id returns false and changes nothing. Bit
        // 0x4 is in every mask tested in t(), so a new model triggers every view update except the
        // callback wrapping, which needs 0x40.
        if (342 == variableId) {
            DocumentScreen Model = (DocumentScreen) variable;
            // Index 2 is the case in K that casts to DocumentScreen.
            W(2, Model);
            model = Model;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            s(342);
            M();
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Bit 0x1 lies outside 0x7e, so a change in the included block skips all of this binding's own
     * view updates in t(); only the call on dateBlock at its end runs for it.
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

    /**
     * Property 0 of the focused RowItem sets 0x2, so t() re-reads focusedRow and calls
     * setSelectedItem again.
     */
    public final boolean onChangeDetails(int propId) {
        switch (propId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. Changes that arrive while the views
        // are being updated then set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<RowItem> listPicker = null;
        ClickListener clickListener = null;
        int pickerCount = 0;
        DocumentScreen model = this.model;
        RowItem selectedData = null;
        ItemClickHandler dataItemClickListener = null;

        // 0x7e covers every own bit except 0x1. Each inner test reads only the model fields its
        // bits affect; all other locals stay null or 0.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (model != null) {
                    pickerCount = model.selectedIndex;
                }
            }

            if ((dirtyFlags & 0x46L) != 0) {
                if (model != null) {
                    // With no model, selectedData stays null and setSelectedItem(null) is called
                    // below.
                    selectedData = model.focusedRow;
                }
                W(1, selectedData);
            }

            // Each listener object is created once and then reused; only its model reference is
            // replaced. With a null model both locals stay null, so the button's click listener
            // and the list's item listener are cleared below, while the cached objects keep their
            // old model.
            if ((dirtyFlags & 0x44L) != 0) {
                if (model != null) {
                    clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = this.clickListener = new ClickListener();
                    }
                    clickListener.item = model;
                }
                if (model != null) {
                    dataItemClickListener = this.itemHandler;
                    if (dataItemClickListener == null) {
                        dataItemClickListener = this.itemHandler = new ItemClickHandler();
                    }
                    dataItemClickListener.data = model;
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (model != null) {
                    listPicker = model.items;
                }
            } else {
                listPicker = null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            this.buttonField.setOnClickListener(clickListener);
            this.dateBlock.bindModel(model);
            this.switchField.itemClickListener = dataItemClickListener;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingUtils.setPickerItems(this.switchField, listPicker);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.switchField.setSelectedItem(selectedData);
        }
        // Only a full rebind wraps and attaches the three callbacks; a model change alone leaves
        // them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.switchField.selectionListener = ChangeCallback.of(selectionCallback);
            this.switchField.indexListener = ChangeCallback.of(positionCallback);
            this.switchField.selectionCountListener = ChangeCallback.of(listCallback);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.switchField.setSelectedIndex(pickerCount);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.switchField.getClass();
        }
        // Runs on every pass, even when no own bit was set.
        this.dateBlock.u();
    }

    /**
     * An ItemSelectionCallback copies switchField.selectedItem into the model's focused row; it is
     * attached in t() only on a full rebind.
     */
    public ItemSelectionCallback selectionCallback;

    public PositionCallback positionCallback;

    public ListCallback listCallback;

    /**
     * Calls onRetryClick(null) on the model it holds. t() sets item only for a non-null model and
     * otherwise detaches this listener from the button.
     */
    public static final class ClickListener implements android.view.View.OnClickListener {
        public DocumentScreen item;

        @Override
        public final void onClick(android.view.View arg0) {
            item.onRetryClick(null);
        }
    }
    public ClickListener clickListener;

    /**
     * Forwards the clicked RowItem to onRowAttached; the view and position arguments are ignored.
     */
    public static final class ItemClickHandler implements SelectableRecyclerView2.OnEntryActionListener {
        public DocumentScreen data;

        @Override
        public final void onEntryClick(android.view.View arg0, RowItem arg1, int arg2) {
            data.onRowAttached(arg1);
        }
    }
    public ItemClickHandler itemHandler;
}
