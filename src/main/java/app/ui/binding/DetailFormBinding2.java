/*
 * Binds a detail form to an OverlayPresenter held in selectionData and to a Boolean checkedState.
 * Changes to either set bits in mDirtyFlags, and executeBindings then pushes only the marked
 * values into the text field, two checkboxes, spinner, picker panel, action button and nested
 * controller binding. User edits flow back the other way through the InverseBindingListener
 * fields, which write view state into the presenter or its action. The constructor ends with
 * invalidateAll, so the first executeBindings pass applies every value and also wires the
 * listeners guarded by bit 0x1000.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import callbacks.ChangeCallback;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ControlView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.ArrayList;
import java.util.List;

import app.action.Action;
import app.binding.AdapterViewBindings;
import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.action.LogicalGroup;
import app.detail.OverlayPresenter;
import app.model3.ItemScreen;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.model7.CombineMode;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;

/**
 * The superclass constructor supplies layoutField, checkBox, actionButton, panel, secondCheckBox,
 * toggleView and controller, all taken from the mapped bindings array.
 */
public final class DetailFormBinding2 extends BaseCheckBinding {

    /**
     * Filled once in the static block at the end and handed to mapBindings by the public
     * constructor.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootView;
    public final TextInputEditText detailInput;

    /**
     * Created lazily in executeBindings and then reused on later passes; only their presenter
     * field is reassigned when bit 0x1004 is dirty.
     */
    public EntryListener itemListener;
    public ClickHandler clickHandler;

    /**
     * Copies the edited text into the bound selection's title; when no selection is bound, the
     * edit stays only in the view.
     */
    public final InverseBindingListener itemAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindings.getTextString(detailInput);
            ItemScreen selection = selectionData;
            if (selection != null) {
                selection.setItemTitle(text);
            }
        }
    };

    /**
     * Called through panel.selectionListener and copies the panel's selected row back into the
     * selection.
     */
    public final InverseBindingListener dateAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            RowItem row = panel.selectedItem;
            ListPresenter selection = selectionData;
            if (selection != null) {
                selection.setFocusedRow(row);
            }
        }
    };
    /**
     * Wired to panel.indexListener and writes the panel's selected index back into the selection.
     */
    public final InverseBindingListener countAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int index = panel.selectedIndex;
            ListPresenter selection = selectionData;
            if (selection != null) {
                selection.setSelectedIndex(index);
            }
        }
    };
    /**
     * Wired to panel.selectionCountListener and hands the panel's whole selected list to the
     * selection.
     */
    public final InverseBindingListener listAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ArrayList<RowItem> rows = panel.selectedList;
            ListPresenter selection = selectionData;
            if (selection != null) {
                selection.setRows(rows);
            }
        }
    };

    /**
     * Writes to the action only when the checkbox differs from the model, so a checked state that
     * merely mirrors the model triggers no setter call.
     */
    public final InverseBindingListener boolAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean disabled = checkBox.isChecked();
            OverlayPresenter selection = selectionData;
            if (selection != null) {
                Action currentItem = selection.action;
                if (currentItem != null && !Boolean.valueOf(currentItem.isDisabled()).equals(disabled)) {
                    selection.action.setDisabled(disabled);
                }
            }
        }
    };

    /**
     * selection.action must be a LogicalGroup or null here, otherwise the cast throws
     * ClassCastException; the same equality check as in boolAction stops echoed values from
     * calling the setter.
     */
    public final InverseBindingListener confirmAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = secondCheckBox.isChecked();
            OverlayPresenter selection = selectionData;
            if (selection != null) {
                LogicalGroup entry = (LogicalGroup) selection.action;
                if (entry != null && !Boolean.valueOf(entry.isShortDisable()).equals(checked)) {
                    entry.setShortDisable(checked);
                }
            }
        }
    };

    /**
     * Converts the spinner position through CombineMode.fromVal and, unlike the checkbox
     * listeners, writes it without comparing it to the current mode first.
     */
    public final InverseBindingListener spinnerAction = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int mode = toggleView.getSelectedItemPosition();
            OverlayPresenter selection = selectionData;
            if (selection != null) {
                LogicalGroup entry = (LogicalGroup) selection.action;
                if (entry != null) {
                    entry.setLogicalMode(CombineMode.fromVal(mode));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1000.
     * Bit 1 is the controller, 2 the selected row, 4 the whole presenter, 8 checkedState, 16
     * through 2048 single presenter properties, and 0x1000 everything.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return controller.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        controller.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object first, int index) {
        switch (localFieldId) {
            case 0 : {
                ContainerBinding3 _dataVar = (ContainerBinding3) first;
                return onChangeItemFlag(index);
            }
            case 1 : {
                RowItem _dataVar = (RowItem) first;
                return onChangeItemEnabledFlag(index);
            }
            case 2 : {
                OverlayPresenter _dataVar = (OverlayPresenter) first;
                if (index == 0) {
                    synchronized(this) { mDirtyFlags |= 4L; }
                }
                else if (index == 276) {
                    synchronized(this) { mDirtyFlags |= 16L; }
                }
                else if (index == 82) {
                    synchronized(this) { mDirtyFlags |= 32L; }
                }
                else if (index == 83) {
                    synchronized(this) { mDirtyFlags |= 64L; }
                }
                else if (index == 279) {
                    synchronized(this) { mDirtyFlags |= 128L; }
                }
                else if (index == 89) {
                    synchronized(this) { mDirtyFlags |= 256L; }
                }
                else if (index == 145) {
                    synchronized(this) { mDirtyFlags |= 512L; }
                }
                else if (index == 269) {
                    // This index shares bit 2 with a change notified by the row object itself, so
                    // both re-read selectedRow and move the slot-1 registration.
                    synchronized(this) { mDirtyFlags |= 2L; }
                }
                else if (index == 268) {
                    synchronized(this) { mDirtyFlags |= 1024L; }
                }
                else if (index == 270) {
                    synchronized(this) { mDirtyFlags |= 2048L; }
                }
                else {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controller.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int vd, Object info) {
        boolean variableSet = true;
        if (342 == vd) {
            bindSelection((OverlayPresenter) info);
        }
        else if (280 == vd) {
            this.checkedState = (Boolean) info;
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(280);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindSelection(OverlayPresenter Selection) {
        updateRegistration(2, Selection);
        this.selectionData = Selection;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }
    /**
     * Reacts only to index 0, a whole-object change, and sets bit 1; other indices are ignored
     * without a rebind.
     */
    public final boolean onChangeItemFlag(int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also accepts only index 0 and marks bit 2, so the selected row is re-read and pushed into
     * the panel.
     */
    public final boolean onChangeItemEnabledFlag(int index) {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public DetailFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated root into a 10-slot array using the static include and id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DetailFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the included controller layout and slots 1 through 7 are the form's own views;
        // the order of the arguments must match the superclass constructor.
        super(bindingComponent, root
                , (ContainerBinding3) bindings[8]
                , (TextInputLayout) bindings[3]
                , (AppCompatCheckBox) bindings[6]
                , (MaterialButton) bindings[2]
                , (ControlView) bindings[7]
                , (AppCompatCheckBox) bindings[5]
                , (CustomSpinner) bindings[1]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clearing the tags on the mapped views and then calling setRootTag makes the root
        // identify this binding.
        this.rootView.setTag(null);
        this.detailInput = (TextInputEditText) bindings[4];
        this.detailInput.setTag(null);
        // Links the nested controller binding so its pending work is included in
        // hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.controller);
        this.layoutField.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.panel.setTag(null);
        this.secondCheckBox.setTag(null);
        this.toggleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverlayPresenter screenItem = selectionData;
        Boolean screenSwitch = checkedState;
        ClickHandler screenOnClick = null;
        EntryListener screenAction = null;
        String screenTitle = null;
        RowItem rowData = null;
        List<RowItem> screenList = null;
        int selectedIndex = 0;
        int logicalMode = 0;
        int customVisible = 0;
        int visibleIfNot = 0;
        boolean itemDisabled = false;
        boolean itemShortDisable = false;
        boolean switchIsNull = false;
        boolean switchOn = true;

        // 0x1ff6 holds every presenter-related bit plus 0x1000. A change to only the controller
        // (1) or only checkedState (8) skips all presenter reads.
        if ((dirtyFlags & 0x1ff6L) != 0) {
            // With no presenter, screenOnClick and screenAction stay null, so the button's click
            // listener and the panel's item listener are cleared further down.
            if ((dirtyFlags & 0x1004L) != 0 && screenItem != null) {
                screenOnClick = clickHandler;
                if (screenOnClick == null) {
                    screenOnClick = new ClickHandler();
                    clickHandler = screenOnClick;
                }
                screenOnClick.item = screenItem;

                screenAction = itemListener;
                if (screenAction == null) {
                    screenAction = new EntryListener();
                    itemListener = screenAction;
                }
                screenAction.overlayPresenter = screenItem;
            }

            if ((dirtyFlags & 0x1024L) != 0) {
                // Defaults to false without a presenter, so the option views become GONE.
                boolean showOptions = false;
                if (screenItem != null) {
                    showOptions = screenItem.flag;
                }
                if ((dirtyFlags & 0x1024L) != 0) {
                    if (showOptions) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                customVisible = showOptions ? View.VISIBLE : View.GONE;
            }

            // Each block below uses a mask of its own property bit plus 4 and 0x1000, so it reruns
            // for its property, a presenter swap or a full invalidation.
            if ((dirtyFlags & 0x1404L) != 0 && screenItem != null) {
                selectedIndex = screenItem.selectedIndex;
            }

            if ((dirtyFlags & 0x1104L) != 0 && screenItem != null) {
                Action currentItem = screenItem.action;
                if (currentItem != null) {
                    itemDisabled = currentItem.isDisabled();
                }
            }

            if ((dirtyFlags & 0x1044L) != 0 && screenItem != null) {
                screenTitle = screenItem.getItemTitle();
            }

            if ((dirtyFlags & 0x1014L) != 0 && screenItem != null) {
                LogicalGroup entry = (LogicalGroup) screenItem.action;
                // Without an action, -1 is passed to the spinner; with one, the mode's value
                // becomes the selection position.
                logicalMode = entry == null ? -1 : entry.getLogicalMode().getVal();
            }

            if ((dirtyFlags & 0x1084L) != 0 && screenItem != null) {
                LogicalGroup entry = (LogicalGroup) screenItem.action;
                if (entry != null) {
                    itemShortDisable = entry.isShortDisable();
                }
            }

            if ((dirtyFlags & 0x1006L) != 0) {
                if (screenItem != null) {
                    rowData = screenItem.selectedRow;
                }
                // Re-registering slot 1 moves observation to the current row, or drops it when the
                // presenter or row is null.
                updateRegistration(1, rowData);
            }

            if ((dirtyFlags & 0x1204L) != 0 && screenItem != null) {
                screenList = screenItem.items;
            }
        }

        if ((dirtyFlags & 0x1008L) != 0) {
            switchIsNull = screenSwitch == null;
            if ((dirtyFlags & 0x1008L) != 0) {
                if (switchIsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x1008L) != 0) {
            // a missing switch value counts as on
            if (!switchIsNull) {
                switchOn = screenSwitch;
            }
            if ((dirtyFlags & 0x1008L) != 0) {
                if (switchOn) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: checkedState false gives GONE for the whole form, while true or null gives
            // VISIBLE.
            visibleIfNot = switchOn ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1008L) != 0) {
            rootView.setVisibility(visibleIfNot);
        }
        if ((dirtyFlags & 0x1044L) != 0) {
            TextViewBindings.setTextIfChanged(detailInput, screenTitle);
        }
        // Only a full invalidation reattaches these listeners. Single property changes leave the
        // existing wiring in place.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindings.setOnTextChanged(detailInput, itemAction);
            CompoundButtonBindings.setOnCheckedChanged(checkBox, boolAction);
            panel.selectionListener = ChangeCallback.of(dateAction);
            panel.indexListener = ChangeCallback.of(countAction);
            panel.selectionCountListener = ChangeCallback.of(listAction);
            CompoundButtonBindings.setOnCheckedChanged(secondCheckBox, confirmAction);
            view.TextFormatter.setEntries(toggleView, 2130903053, toggleView);
            AdapterViewBindings.setOnItemSelected(toggleView, spinnerAction);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // The nested binding receives the same presenter, so it refreshes whenever this one
            // swaps or fully rebinds.
            controller.bindSelection(screenItem);
            actionButton.setOnClickListener(screenOnClick);
            panel.itemClickListener = screenAction;
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            layoutField.setVisibility(customVisible);
            checkBox.setVisibility(customVisible);
            secondCheckBox.setVisibility(customVisible);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            CompoundButtonBindings.setCheckedIfChanged(
                    checkBox, itemDisabled);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            // The list update comes before setSelectedItem and setSelectedIndex in the same pass,
            // so when both are dirty the panel receives the new list first.
            BindingUtils.setPickerItems(panel, screenList);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            panel.setSelectedItem(rowData);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            panel.setSelectedIndex(selectedIndex);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            CompoundButtonBindings.setCheckedIfChanged(
                    secondCheckBox, itemShortDisable);
        }
        if ((dirtyFlags & 0x1014L) != 0) {
            AdapterViewBindings.setSelectionIfChanged(toggleView, logicalMode);
        }
        // Runs the nested controller's pending bindings after this binding's own views are
        // updated.
        executeBindingsOn(controller);
    }

    /**
     * Passes a clicked row to the presenter's onRowAttached. overlayPresenter is set in
     * executeBindings before the listener is given to the panel.
     */
    public static final class EntryListener implements SelectableRecyclerView2.OnEntryActionListener {
        public OverlayPresenter overlayPresenter;
        @Override
        public final void onEntryClick(View Col, RowItem Data, int Marker) {
            this.overlayPresenter.onRowAttached(Data);
        }
    }

    /**
     * Calls toggleFlag on the bound presenter for each button click; item is assigned in
     * executeBindings before the listener is attached.
     */
    public static final class ClickHandler implements android.view.View.OnClickListener {
        public OverlayPresenter item;
        @Override
        public final void onClick(android.view.View view) {
            this.item.toggleFlag();
        }
    }

    static {
        // The size 10 matches the slot count passed to mapBindings. The include at view 0 maps to
        // slot 8, the controller cast in the private constructor.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"qprvmtgtkufjgrdheexhktldsfv"},
                new int[] {8},
                new int[] {2131492963});
        sViewsWithIds = new SparseIntArray();
        // Places the view with this id in slot 9 of the bindings array.
        sViewsWithIds.put(2131297834, 9);
    }
}
