/*
 * Binds an ItemPresenter to a selectable list (listView) and to two included bindings. The public
 * constructor maps the root into a four-slot view array, wires the includes and runs D(), so the
 * first pass updates everything. Setting variable 342, or a change reported through K, sets dirty
 * bits. t() clears the bits under the lock, reads only the presenter fields they affect and pushes
 * them to the list and to both includes. Three inline listeners carry the list's selected item,
 * index and rows back to the presenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ControlView;

import app.detail.ItemPresenter;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;
import callbacks.ChangeCallback;

import java.util.ArrayList;

public final class ContentPanelBinding2 extends ContentPanelBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Views at binding index 0 contain two includes, stored at binding indexes 2 and 3 in the
        // order of the two layouts. No id map is used, so mapBindings receives null for it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"wrmlrnyejbihkumlffmxrrardsqtlfrvd", "srughudoadoqyvxtypwbvbnyvijniirluqsfmx"},
                new int[]{2, 3},
                new int[]{R.layout.detail_error_banner_3,
                        R.layout.screen_card_grid});
    }

    public ContentPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private ContentPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes the card grid and index 1 the list view in the base; index 0 is the root
        // layout.
        super(bindingComponent, root, (CardGridBinding) bindings[3], (ControlView) bindings[1]);
        includedContent = (BaseDialogBinding) bindings[2];
        if (includedContent != null) {
            includedContent.r = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding grid = cardGrid;
        if (grid != null) {
            grid.r = this;
        }
        listView.setTag(null);
        R(root);
        // D() runs last, after every field that t() uses is assigned, including the listener
        // fields initialised before this body, so the first pass sees all views and includes.
        D();
    }

    @Override
    public final boolean C() {
        // Pending own bits win. Otherwise the includes are asked in turn, outside the lock, and
        // the first one that reports work ends the check.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (includedContent.C())
            return true;
        if (cardGrid.C())
            return true;
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // 0x40 is in every mask tested in t(), so all view updates run; both includes get the
            // same reset before M() is called.
            dirtyFlags = 0x40;
        }
        includedContent.D();
        cardGrid.D();
        M();
    }

    @Override
    public final boolean K(int index, int propId, Object model) {
        // Index 0 is the card grid, 1 the focused RowItem and 2 the presenter. Presenter property
        // 0 sets 0x4, 145 sets 0x8, 269 sets 0x2 and 268 sets 0x10; for example, 268 passes only
        // the 0x54 and 0x7e tests in t(), so only selectedIndex is pushed again.
        switch (index) {
            case 0:
                CardGridBinding grid = (CardGridBinding) model;
                return onChangeData(propId);
            case 1:
                RowItem substr = (RowItem) model;
                return onChangeDetails(propId);
            case 2:
                ItemPresenter presenter = (ItemPresenter) model;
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
        includedContent.O(lifecycleOwner);
        cardGrid.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean set = true;
        // Only id 342 is accepted; bit 0x4 is in every mask except the 0x40-only callback
        // wrapping, so a new presenter refreshes every view value.
        if (342 == variableId) {
            ItemPresenter Model = (ItemPresenter) variable;
            // Index 2 is the case in K that casts to ItemPresenter.
            W(2, Model);
            data = Model;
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
     * A card grid change sets 0x1, which no mask in t() tests, so none of this binding's own views
     * are touched; only the include calls at the end of t() run for it.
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
     * Property 0 of the focused RowItem sets 0x2, so t() calls setSelectedItem again.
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
        // Copying and clearing the bits in one locked step keeps changes that arrive during the
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList<RowItem> listPicker = null;
        ItemPresenter model = this.data;
        int pickerCount = 0;
        CardItemHandler dataItemClickListener = null;
        RowItem selectedData = null;
        if ((dirtyFlags & 0x7eL) != 0) {

                if ((dirtyFlags & 0x54L) != 0) {


                        if (model != null) {
                            pickerCount = model.selectedIndex;
                        }
                }
                if ((dirtyFlags & 0x46L) != 0) {


                        if (model != null) {
                            selectedData = model.focusedRow;
                        }
                        W(1, selectedData);
                }
                if ((dirtyFlags & 0x4cL) != 0) {


                        if (model != null) {
                            listPicker = model.items;
                        }
                } else {
                    listPicker = null;
                }
                // The handler is created once and then reused; only its presenter reference
                // changes. A null presenter leaves the local null, so listView's item listener is
                // cleared below.
                if ((dirtyFlags & 0x44L) != 0) {

                        if (model != null) {

                                dataItemClickListener = clickHandler;
                                if (dataItemClickListener == null) {
                                    dataItemClickListener = clickHandler = new CardItemHandler();
                                }
                                dataItemClickListener.data = model;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // Both includes receive the same presenter, which may be null.
            this.includedContent.bindModel(model);
            this.cardGrid.bindModel(model);
            this.listView.itemClickListener = dataItemClickListener;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            BindingUtils.setPickerItems(this.listView, listPicker);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.listView.setSelectedItem(selectedData);
        }
        // The three listeners are wrapped and attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.listView.selectionListener = ChangeCallback.of(this.selectionCallback);
            this.listView.indexListener = ChangeCallback.of(this.positionCallback);
            listView.selectionCountListener = ChangeCallback.of(this.listCallback);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.listView.setSelectedIndex(pickerCount);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.listView.getClass();
        }
        // Both includes are called on every pass, whether or not an own bit was set.
        includedContent.u();
        cardGrid.u();
    }

/**
 * Starts with all bits set, but the call to D() in the constructor replaces this with 0x40 before
 * any pass.
 */
public long dirtyFlags = -1L;

    public final BaseDialogBinding includedContent;

    /**
     * Copies listView.selectedItem into the presenter's focused row, reading the presenter at call
     * time; with no presenter, the change is dropped.
     */
    public final InverseBindingListener selectionCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            RowItem item = listView.selectedItem;
            final ListPresenter ModelRef = data;
            if (ModelRef != null) {
                ModelRef.setFocusedRow(item);
            }
        }
    };

    /**
     * Copies listView.selectedIndex into the presenter, or drops it when there is none.
     */
    public final InverseBindingListener positionCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int index = listView.selectedIndex;
            final ListPresenter ModelRef = data;
            if (ModelRef != null) {
                ModelRef.setSelectedIndex(index);
            }
        }
    };

    /**
     * Hands listView.selectedList to the presenter's setRows, or drops it when no presenter is
     * set.
     */
    public final InverseBindingListener listCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ArrayList<RowItem> list = listView.selectedList;
            final ListPresenter ModelRef = data;
            if (ModelRef != null) {
                ModelRef.setRows(list);
            }
        }
    };

    /**
     * Forwards the clicked RowItem to onRowAttached; the view and position arguments are ignored.
     */
    public static final class CardItemHandler implements SelectableRecyclerView2.OnEntryActionListener {
        public ItemPresenter data;

        @Override
        public final void onEntryClick(android.view.View arg0, RowItem arg1, int arg2) {
            data.onRowAttached(arg1);        }
    }
    public CardItemHandler clickHandler;
}
