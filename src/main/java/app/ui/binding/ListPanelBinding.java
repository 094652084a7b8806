/*
 * Binds an ItemMenuController to a selectable list (switcher), a header binding and an included
 * dialog binding, in both directions. Going forward, t copies the controller's selected index,
 * focused row and items into the switcher and installs an ItemClickListener that moves the
 * controller's focused row. Going back, three InverseBindingListeners, installed only on a full
 * rebind, push the switcher's selection, index and items into viewModel. Changes from the header
 * (local field 0), the focused row (1) and the controller (2) arrive through K as dirty bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;
import java.util.ArrayList;

import app.detail.ItemMenuController;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

import com.obrimex.mobile.customview.ControlView;

public final class ListPanelBinding extends ListItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Created on first need in t and reused afterwards; its value is pointed at the current
     * controller on each pass with bit 4 or 64.
     */
    public ItemClickListener clickHandler;
    /**
     * Installed as the switcher's selectionListener in t. It copies the switcher's selected item
     * into viewModel as its focused row, and drops the change while no view model is bound.
     */
    public final InverseBindingListener selectedItemChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ListItemBaseBinding binding = ListPanelBinding.this;
            RowItem selectedItem = binding.switcher.selectedItem;
            ListPresenter presenter = binding.viewModel;
            if (presenter != null) {
                presenter.setFocusedRow(selectedItem);
            }
        }
    };
    /**
     * Installed as the switcher's indexListener; it copies the switcher's selected index into
     * viewModel when one is bound.
     */
    public final InverseBindingListener indexChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ListItemBaseBinding binding = ListPanelBinding.this;
            int selectedIndex = binding.switcher.selectedIndex;
            ListPresenter presenter = binding.viewModel;
            if (presenter != null) {
                presenter.setSelectedIndex(selectedIndex);
            }
        }
    };
    /**
     * Installed as the switcher's selectionCountListener; it hands the switcher's current item
     * list to setRows when a view model is bound.
     */
    public final InverseBindingListener itemsChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ListItemBaseBinding binding = ListPanelBinding.this;
            java.util.List items = binding.switcher.items;
            ListPresenter presenter = binding.viewModel;
            if (presenter != null) {
                presenter.setRows(items);
            }
        }
    };
    /**
     * Bits: 1 header, 2 focused row or controller field 269, 4 controller replaced or field 0, 8
     * field 145, 16 field 268, 32 field 270, 64 full rebind.
     */
    public long dirtyFlags = -1L;
    public final BaseDialogBinding includedBinding;

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.C()) {
            return true;
        }
        if (header.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        includedBinding.D();
        header.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ContainerBinding3 headerBinding = (ContainerBinding3) object;
                return onFirstFieldChanged(fieldId);
            }
            case 1: {
                RowItem selectedItem = (RowItem) object;
                return onSecondFieldChanged(fieldId);
            }
            case 2: {
                ItemMenuController viewModel = (ItemMenuController) object;
                // Controller fields map to bits as: 0 to 4, 145 to 8, 269 to 2, 268 to 16 and 270
                // to 32.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 145) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 269) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 268) {
                    synchronized (this) {
                        dirtyFlags |= 16;
                    }
                    return true;
                } else if (fieldId == 270) {
                    synchronized (this) {
                        dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onFirstFieldChanged(int fieldId) {
        // Only field 0, a change of the whole observable, counts; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            ItemMenuController viewModel = (ItemMenuController) variable;
            W(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 4;
            }
            s(342);
            M();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        super.O(owner);
        includedBinding.O(owner);
        header.O(owner);
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemMenuController viewModel = this.viewModel;
        // Bit 1 (header change) lies outside 0x7e, so a header-only change computes nothing here,
        // though the nested bindings still run at the end.
        int selectedIndex = 0;
        RowItem selectedItem;
        java.util.List rows;
        ItemClickListener listenerSetValue;
        if ((dirtyFlags & 0x7eL) != 0) {
            // The index follows bit 16 (field 268) and stays 0 when no controller is bound.
            if ((dirtyFlags & 0x54L) != 0 && viewModel != null) {
                selectedIndex = viewModel.selectedIndex;
            }

            if ((dirtyFlags & 0x46L) != 0) {
                // The focused row follows bit 2. It is passed to W under local id 1, which K
                // routes to onSecondFieldChanged; with no controller it is null.
                selectedItem = viewModel != null ? viewModel.focusedRow : null;
                W(1, selectedItem);
            } else {
                selectedItem = null;
            }

            // The item list follows bit 8 (field 145); with no controller it is null.
            rows = (dirtyFlags & 0x4cL) != 0 && viewModel != null ? viewModel.items : null;

            // With no controller, listenerSetValue stays null, so the write below clears the
            // switcher's click listener.
            if ((dirtyFlags & 0x44L) != 0 && viewModel != null) {
                listenerSetValue = clickHandler;
                if (listenerSetValue == null) {
                    listenerSetValue = new ItemClickListener();
                    clickHandler = listenerSetValue;
                }
                listenerSetValue.value = viewModel;
            } else {
                listenerSetValue = null;
            }
        } else {
            selectedItem = null;
            rows = null;
            listenerSetValue = null;
            selectedIndex = 0;
        }

        // The header, the click listener and the included binding take the controller only on bit
        // 4 or 64.
        if ((dirtyFlags & 0x44L) != 0) {
            header.setItem(viewModel);
            switcher.itemClickListener = listenerSetValue;
            includedBinding.bindModel(viewModel);
        }

        if ((dirtyFlags & 0x4cL) != 0) {
            BindingUtils.setPickerItems(switcher, rows);
        }

        if ((dirtyFlags & 0x46L) != 0) {
            switcher.setSelectedItem(selectedItem);
        }

        // Only a full rebind installs the inverse listeners; D sets that bit, including from the
        // constructor.
        if ((dirtyFlags & 0x40L) != 0) {
            SelectableRecyclerView2 recyclerView = switcher;
            recyclerView.selectionListener = ChangeCallback.of(selectedItemChangedListener);
            recyclerView.indexListener = ChangeCallback.of(indexChangedListener);
            recyclerView.selectionCountListener = ChangeCallback.of(itemsChangedListener);
        }

        if ((dirtyFlags & 0x54L) != 0) {
            // Example: field 268 on the controller sets 16 in K; only 0x54 matches, so just the
            // index is rewritten and the list and selection stay as they are.
            switcher.setSelectedIndex(selectedIndex);
        }
        // Both nested bindings run on every pass, even when this binding had no bits set.
        includedBinding.u();
        header.u();
    }

    public ListPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 root layout, 1 switcher, 2 included binding, 3 header. No view-id map is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, null));
    }

    // Splits the mapped views out of the layout before they are handed to the superclass.
    private ListPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot 3 becomes the header and slot 1 the switcher, both stored by the superclass.
        super(bindingComponent, view, (ContainerBinding3) objectArray[3], (ControlView) objectArray[1]);
        ViewDataBinding headerBinding = header;
        if (headerBinding != null) {
            headerBinding.r = this;
        }
        switcher.setTag(null);
        includedBinding = (BaseDialogBinding) objectArray[2];
        if (includedBinding != null) {
            includedBinding.r = this;
        }
        ((ConstraintLayout) objectArray[0]).setTag(null);
        R(view);
        D();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 includes two layouts, whose bindings go to slots 2 and 3.
        includes.setIncludes(
                0,
                new java.lang.String[]{
                        "wrmlrnyejbihkumlffmxrrardsqtlfrvd",
                        "qprvmtgtkufjgrdheexhktldsfv"
                },
                new int[]{2, 3},
                new int[]{
                        2131493049,
                        2131492963
                }
        );
    }

    /**
     * A click moves the controller's focused row to the clicked row; the view and index are
     * ignored. t sets value before it installs this listener on the switcher.
     */
    public static final class ItemClickListener implements SelectableRecyclerView2.OnEntryActionListener {
        public ItemMenuController value;

        @Override
        public final void onEntryClick(View v, RowItem graph, int index) {
            value.setFocusedRow(graph);
        }
    }
}
