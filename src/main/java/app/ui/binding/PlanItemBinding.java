/*
 * Binds a DetailScreen to a list item made of a title label, a selectable list control and two
 * included bindings, a colored square and an action label. K records changes from three observed
 * objects as bits of pendingFlags: the colored square (local 0), the focused RowItem (local 1) and
 * the DetailScreen (local 2). t reads and clears those bits and updates only the affected views.
 * Selections made in the list flow back to the screen through three InverseBindingListener fields
 * attached on the full-rebind pass, and ClickListener and EntryListener forward taps to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

import callbacks.ChangeCallback;
import com.obrimex.mobile.customview.ControlView;

import java.util.ArrayList;

import app.detail.DetailScreen;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

public final class PlanItemBinding extends AbstractColorPickerBinding {
    public static final ViewDataBinding.IncludedLayouts idIndex;
    public final ActionLabelBinding includedLayoutsActionLabelBinding;
    /**
     * Both listener objects are created lazily in t and then reused; each pass points them at the
     * current DetailScreen.
     */
    public EntryListener itemCallback;
    public ClickListener itemModel;
    /**
     * Dirty bits are 1 for the colored square, 2 for the focused row or field 269, 4 for the whole
     * DetailScreen, 8 for field 145, 16 for field 268, 32 for field 270, 64 for field 60 and 128
     * for a full rebind.
     */
    public long pendingFlags;

    static {
        // Five slots: the root in slot 0 includes two layouts whose bindings land in slots 3 and
        // 4, and no extra view ids are mapped.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        idIndex = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"tsmkewbhsybcefeskcdyufxvcdpovixvmy", "qprvmtgtkufjgrdheexhktldsfv"}, new int[]{3, 4}, new int[]{2131493048, 2131492963});
    }

    public PlanItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, idIndex, null));
    }

    private PlanItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot layout is 0 root ConstraintLayout, 1 list control, 2 title label, 3 action label
        // binding, 4 colored square binding.
        super(dataBindingComponent, view, (ContainerBinding3) bindings[4], (AppCompatTextView) bindings[2], (ControlView) bindings[1]);
        this.pendingFlags = -1;
        ViewDataBinding colorSquareBinding = this.colorSquare;
        if (colorSquareBinding != null) {
            colorSquareBinding.r = this;
        }
        this.titleText.setTag(null);
        this.hueSlider.setTag(null);
        this.includedLayoutsActionLabelBinding = (ActionLabelBinding) bindings[3];
        if (this.includedLayoutsActionLabelBinding != null) {
            this.includedLayoutsActionLabelBinding.r = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        R(view);
        D();
    }

    /**
     * Reports pending work when this binding or either include has outstanding bits.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.includedLayoutsActionLabelBinding.C()) {
            return true;
        }
        if (this.colorSquare.C()) {
            return true;
        }
        return false;
    }

    /**
     * Resets to only the full-rebind bit and cascades the reset into both includes.
     */
    @Override
    public final void D() {
        synchronized (this) {
            this.pendingFlags = 128;
        }
        this.includedLayoutsActionLabelBinding.D();
        this.colorSquare.D();
        M();
    }

    /**
     * Local field ids are checked from the outside in. Anything other than 0, 1 or 2 is ignored, 0
     * and 1 go to the two helpers below, and 2 maps DetailScreen field ids to bits. For example,
     * field 269 sets bit 2, the same bit as a focused-row change, so t re-reads focusedRow and
     * reselects it.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                DetailScreen detailScreen = (DetailScreen) object;
                boolean handled = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 4;
                        return true;
                    }
                } else if (fieldId == 145) {
                    synchronized (this) {
                        this.pendingFlags |= 8;
                        return true;
                    }
                } else if (fieldId == 269) {
                    synchronized (this) {
                        this.pendingFlags |= 2;
                        return true;
                    }
                } else if (fieldId == 268) {
                    synchronized (this) {
                        this.pendingFlags |= 16;
                        return true;
                    }
                } else if (fieldId == 270) {
                    synchronized (this) {
                        this.pendingFlags |= 32;
                        return true;
                    }
                } else if (fieldId == 60) {
                    synchronized (this) {
                        this.pendingFlags |= 64;
                        return true;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            RowItem rowItem = (RowItem) object;
            return onChangeModelCount(fieldId);
        }
        ContainerBinding3 colorSquareView = (ContainerBinding3) object;
        return onChangeModelName(fieldId);
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.includedLayoutsActionLabelBinding.O(lifecycleOwner);
        this.colorSquare.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        if (342 != variableId) {
            return false;
        }
        setViewModel((DetailScreen) variable);
        return true;
    }

    /**
     * Stores the screen and sets bit 4, which is part of every screen-derived mask in t, so all of
     * those views refresh.
     */
    @Override
    public final void setViewModel(DetailScreen detailScreen) {
        W(2, detailScreen);
        this.viewModel = detailScreen;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        s(342);
        M();
    }

    /**
     * Reports only whole-object changes (field 0) of the colored square, as bit 1.
     */
    public final boolean onChangeModelName(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    /**
     * Reports only whole-object changes of the focused RowItem, as bit 2, so t reselects the row.
     */
    public final boolean onChangeModelCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        String title;
        RowItem rowItem;
        int selectedIndex;
        int listVisibility;
        int labelVisibility;
        ArrayList arrayList;
        ClickListener clickListener;
        EntryListener entryListener;
        // Snapshots and clears under the lock, so later changes wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        DetailScreen detailScreen = this.viewModel;
        // 254 is every bit except 1. A value whose mask misses keeps a default that is never
        // applied, since each view write below repeats the same mask.
        if ((254 & dirtyFlags) != 0) {
            // 132 means a full rebind or a new screen. Only then do the listeners, title and
            // colored square binding follow the screen, and they stay null when there is no
            // screen.
            if ((dirtyFlags & 132) == 0 || detailScreen == null) {
                clickListener = null;
                entryListener = null;
                title = null;
            } else {
                clickListener = this.itemModel;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.itemModel = clickListener;
                }
                clickListener.model = detailScreen;
                // A null title is passed on as null rather than as text.
                title = detailScreen.getItemTitleText() == null ? null : detailScreen.getItemTitleText().toString();
                entryListener = this.itemCallback;
                if (entryListener == null) {
                    entryListener = new EntryListener();
                    this.itemCallback = entryListener;
                }
                entryListener.viewModel = detailScreen;
            }
            // 148 adds field 268 (bit 16) to the rebind and screen bits; with no screen the index
            // falls back to 0.
            if ((dirtyFlags & 148) == 0 || detailScreen == null) {
                selectedIndex = 0;
            } else {
                selectedIndex = detailScreen.selectedIndex;
            }
            // 196 = 128|64|4. When detailScreen is null, the list counts as not empty.
            if ((dirtyFlags & 196) != 0) {
                boolean visible = detailScreen != null && detailScreen.getItems().isEmpty();
                // 8 is View.GONE and 0 is View.VISIBLE, so an empty list gives the list views 8
                // and the label 0.
                if (visible) {
                    dirtyFlags |= 2560;
                } else {
                    dirtyFlags |= 1280;
                }
                // An empty list shows the label and hides the color square and the list.
                listVisibility = visible ? 8 : 0;
                labelVisibility = visible ? 0 : 8;
            } else {
                listVisibility = 0;
                labelVisibility = 0;
            }
            // 134 adds bit 2. The focused row is passed to W as local field 1, the id that K
            // routes to onChangeModelCount.
            if ((dirtyFlags & 134) != 0) {
                rowItem = detailScreen != null ? detailScreen.focusedRow : null;
                W(1, rowItem);
            } else {
                rowItem = null;
            }
            // 140 adds field 145 (bit 8); the screen's items field is passed directly to the list
            // control.
            arrayList = ((dirtyFlags & 140) != 0 && detailScreen != null) ? detailScreen.items : null;
        } else {
            title = null;
            clickListener = null;
            entryListener = null;
            labelVisibility = 0;
            listVisibility = 0;
            rowItem = null;
            arrayList = null;
            selectedIndex = 0;
        }
        if ((dirtyFlags & 132) != 0) {
            this.colorSquare.setViewModel(detailScreen);
            this.hueSlider.itemClickListener = entryListener;
            this.includedLayoutsActionLabelBinding.setLabel(title);
            this.includedLayoutsActionLabelBinding.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 196) != 0) {
            this.colorSquare.l.setVisibility(listVisibility);
            // The list and the title label always receive opposite visibilities.
            this.titleText.setVisibility(labelVisibility);
            this.hueSlider.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 140) != 0) {
            BindingUtils.setPickerItems(this.hueSlider, arrayList);
        }
        if ((dirtyFlags & 134) != 0) {
            this.hueSlider.setSelectedItem(rowItem);
        }
        // Bit 128 is only set by a full rebind, so the listeners are attached once.
        if ((dirtyFlags & 128) != 0) {
            this.hueSlider.selectionListener = ChangeCallback.of(this.checkListener);
            this.hueSlider.indexListener = ChangeCallback.of(this.countListener);
            this.hueSlider.selectionCountListener = ChangeCallback.of(this.listListener);
        }
        if ((dirtyFlags & 148) != 0) {
            this.hueSlider.setSelectedIndex(selectedIndex);
        }
        this.includedLayoutsActionLabelBinding.u();
        this.colorSquare.u();
    }

    // Writes the list's selected row back to the view model.
    public final InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            RowItem selection = PlanItemBinding.this.hueSlider.selectedItem;
            ListPresenter listPresenter = PlanItemBinding.this.viewModel;
            // With no view model set, the selection is not written anywhere; the same holds for
            // the two listeners below.
            if (listPresenter != null) {
                listPresenter.setFocusedRow(selection);
            }
        }
    };

    // Writes the list's selected index back to the view model.
    public final InverseBindingListener countListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int index = PlanItemBinding.this.hueSlider.selectedIndex;
            ListPresenter listPresenter = PlanItemBinding.this.viewModel;
            if (listPresenter != null) {
                listPresenter.setSelectedIndex(index);
            }
        }
    };

    // Writes the list's selected rows back to the view model.
    public final InverseBindingListener listListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ArrayList selection = PlanItemBinding.this.hueSlider.selectedList;
            ListPresenter listPresenter = PlanItemBinding.this.viewModel;
            if (listPresenter != null) {
                listPresenter.setRows(selection);
            }
        }
    };

    /**
     * onClick uses model, which t assigns before it installs this object as the label's click
     * listener.
     */
    public static final class ClickListener implements View.OnClickListener {
        public DetailScreen model;

        @Override
        public final void onClick(View view) {
            this.model.onStop();
        }
    }

    /**
     * Clicking an entry makes its row the screen's focused row.
     */
    public static final class EntryListener implements SelectableRecyclerView2.OnEntryActionListener {
        public DetailScreen viewModel;

        @Override
        public final void onEntryClick(View view, RowItem rowItem, int position) {
            this.viewModel.setFocusedRow(rowItem);
        }
    }
}
