/*
 * Binds a screen of a checkbox, a chip selector, a text input and two included text rows to the
 * selection held by the bound DetailPresenter. Presenter and included-row changes only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads values
 * from the presenter's detailState only for the groups whose bits are set, and pushes them to the
 * views. User input flows back the other way: the checkbox and text field write into detailState
 * through two inverse listeners. Chip taps go through SelectionListener, which notifies properties
 * that mark further groups dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

import app.core.DetailPresenter;
import app.drag.IndexListener;
import app.model.Selection;

import java.util.ArrayList;
import java.util.Objects;

public final class CheckableInputBinding extends ContentBinding {

    /**
     * The edit text mapped at binding index 4, kept here because the superclass receives only the
     * checkbox, the two rows, the chip selector and the input layout.
     */
    public final TextInputEditText inputField;
    /**
     * Inverse listener for the checkbox; it is attached only when executeBindings runs with the
     * full-invalidate bit 0x200 set.
     */
    public final InverseBindingListener checkedListener;
    public final InverseBindingListener textWatcher;
    /**
     * Created lazily by executeBindings and then reused, with only its viewModel repointed on each
     * content rebind.
     */
    public SelectionListener selectionListener;

    /**
     * Bit layout: 0x1 and 0x2 come from the two included rows, 0x4 from replacing or wholly
     * refreshing the presenter, 0x8 to 0x100 from presenter properties 268, 127, 121, 333, 141 and
     * 48, and 0x200 from invalidateAll. Higher bits are only set by executeBindings to record
     * which branch it took. The initial -1 marks every bit until the constructor's invalidateAll
     * narrows it to 0x200.
     */
    public long dirtyFlags = -1L;

    /**
     * Eight mapped views; the entry at index 1 includes two identical layouts whose bindings land
     * at indices 6 and 7 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock; the included rows are asked outside it, after this
        // binding has nothing pending.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (((TextValueBinding) leftContainer).hasPendingBindings()) {
            return true;
        }
        if (((TextValueBinding) rightContainer).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone is enough because every read and apply mask in
            // executeBindings includes it, so all views are rebound.
            dirtyFlags = 512L;
        }
        ((TextValueBinding) leftContainer).invalidateAll();
        ((TextValueBinding) rightContainer).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        // Only variable id 342 is accepted; any other id returns false so the caller learns the
        // value was not stored.
        if ((342 == variableId)) {
            final DetailPresenter viewModel = (DetailPresenter) variable;
            // Observes the presenter as local field 2, so its property notifications arrive in
            // onFieldChange case 2.
            updateRegistration(2, viewModel);
            this.includedLayout = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(342);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1,
                new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem", "jttdmionjrxdasboityeddsdukuccmrhsem"},
                new int[]{6, 7},
                new int[]{2131493050, 2131493050});
    }

    /**
     * Chip-selection callback handed to the selector; it acts on the presenter assigned during the
     * last content rebind.
     */
    public static final class SelectionListener implements IndexListener {

        public DetailPresenter viewModel;

        @Override
        public final void onIndexSelected(int value) {
            final DetailPresenter vm = viewModel;
            final Selection selection = vm.detailState;
            // With no selection the tap is dropped and nothing is notified.
            if ((selection != null)) {
                selection.selectedIndex = value;
                // Example: tapping chip 2 stores 2 and notifies 268, 121, 127 and 141.
                // onFieldChange turns these into bits 0x8, 0x20, 0x10 and 0x80, so the next pass
                // rebinds the selected index, input layout visibility, description row and input
                // type for the new option.
                vm.notifyPropertyChanged(268);
                vm.notifyPropertyChanged(121);
                vm.notifyPropertyChanged(127);
                vm.notifyPropertyChanged(141);
            }
        }
    }

    /**
     * Only field id 0 reported by the left row marks bit 0x1; any other id is ignored and returns
     * false.
     */
    public final boolean onValueChanged(final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule for the right row, which marks bit 0x2.
     */
    public final boolean onStateChanged(final int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the left row, 1 the right row and 2 the presenter; unmatched ids return
        // false, so the data binding library requests no rebind.
        switch (localFieldId) {
            case 0: {
                final TextValueBinding binding = (TextValueBinding) object;
                return onValueChanged(fieldId);
            }
            case 1: {
                final TextValueBinding binding = (TextValueBinding) object;
                return onStateChanged(fieldId);
            }
            case 2: {
                final DetailPresenter viewModel = (DetailPresenter) object;
                // Field id 0 means all presenter properties changed, so it sets the same bit as
                // replacing the presenter, and every read group includes that bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                } else if (fieldId == 268) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                } else if (fieldId == 127) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                } else if (fieldId == 121) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                } else if (fieldId == 333) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                } else if (fieldId == 141) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                } else if (fieldId == 48) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included rows get the same owner so their own observed values follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((TextValueBinding) leftContainer).setLifecycleOwner(lifecycleOwner);
        ((TextValueBinding) rightContainer).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DetailPresenter viewModel = (DetailPresenter) includedLayout;
        String optionDescription;
        ArrayList<String> optionNames;
        SelectionListener listener;
        int checkboxVisibility;
        boolean checked;
        int inputLayoutVisibility;
        CharSequence note;
        int selectedIndex;
        int inputType;
        String label;
        int leftVisibility;
        int rightVisibility;

        // 0x3fc covers every presenter bit and the full-invalidate bit; when only the included
        // rows changed, no presenter value is read.
        if ((dirtyFlags & 0x3fcL) != 0L) {
            // Defaults for this pass: the right row starts hidden (8) and is shown only when the
            // content group finds a note. inputType starts at 1 and keeps that value when a
            // presenter is bound but no option is selected.
            rightVisibility = 8;
            inputType = 1;
            // Description group: reread on presenter change, property 127 or full invalidate.
            final long descriptionFlags = dirtyFlags & 0x214L;
            if (descriptionFlags != 0L) {
                Selection selection;
                if (viewModel != null && (selection = viewModel.detailState) != null
                        && selection.getSelectedOption() != null) {
                    optionDescription = viewModel.detailState.getSelectedOption().description;
                } else {
                    optionDescription = null;
                }
                final boolean descriptionMissing = optionDescription == null;
                if (descriptionFlags != 0L) {
                    // 0x800 records that the selected option has no description, 0x400 that it has
                    // one.
                    dirtyFlags |= descriptionMissing ? 0x800L : 0x400L;
                }
                // Uses View visibility constants, where 8 removes the row from layout and 0 shows
                // it. For example, an option whose description is null leaves the left row gone.
                leftVisibility = descriptionMissing ? 8 : 0;
            } else {
                optionDescription = null;
                leftVisibility = 0;
            }
            // The input layout is shown only when a selected option exists and has enabledFlag
            // set; property 121 drives this group.
            final long inputFlags = dirtyFlags & 0x224L;
            if (inputFlags != 0L) {
                Selection selection;
                final boolean hasInput = viewModel != null && (selection = viewModel.detailState) != null
                        && selection.getSelectedOption() != null && viewModel.detailState.getSelectedOption().enabledFlag;
                if (inputFlags != 0L) {
                    dirtyFlags |= hasInput ? 0x2000L : 0x1000L;
                }
                inputLayoutVisibility = hasInput ? 0 : 8;
            } else {
                inputLayoutVisibility = 0;
            }
            // Content group depends only on the presenter itself or a full invalidate, so a change
            // to options or the note alone does not refresh the chips, the checkbox visibility or
            // the right row.
            final long contentFlags = dirtyFlags & 0x204L;
            if (contentFlags != 0L) {
                boolean checkable;
                if (viewModel != null) {
                    final Selection selection = viewModel.detailState;
                    if (selection != null) {
                        final ArrayList<Selection.Option> options = selection.options;
                        // Titles are copied in option order, so chip i of the selector corresponds
                        // to option i of the selection.
                        optionNames = new ArrayList<>(options.size());
                        for (Selection.Option option : options) {
                            optionNames.add(option.title);
                        }
                    } else {
                        optionNames = null;
                    }
                    // One SelectionListener is created on first use and reused afterwards.
                    listener = selectionListener;
                    if (listener == null) {
                        listener = new SelectionListener();
                        selectionListener = listener;
                    }
                    listener.viewModel = viewModel;
                    final Selection current = viewModel.detailState;
                    note = current == null ? null : current.text;
                    // The checkbox is shown only when a selection exists and its flagOne is set.
                    checkable = current != null && current.flagOne;
                } else {
                    listener = null;
                    optionNames = null;
                    checkable = false;
                    note = null;
                }
                if (contentFlags != 0L) {
                    dirtyFlags |= checkable ? 0x8000L : 0x4000L;
                }
                final boolean noteMissing = note == null;
                checkboxVisibility = checkable ? 0 : 8;
                if ((dirtyFlags & 0x204L) != 0L) {
                    dirtyFlags |= noteMissing ? 0x20000L : 0x10000L;
                }
                // A non-null note, even an empty one, makes the right row visible.
                if (!noteMissing) {
                    rightVisibility = 0;
                }
            } else {
                listener = null;
                optionNames = null;
                checkboxVisibility = 0;
                note = null;
                rightVisibility = 0;
            }
            Selection state;
            // The checked state is read only for presenter change, property 48 or a full
            // invalidate; the apply step uses the same 0x304 mask, so the false computed otherwise
            // is never written.
            if ((dirtyFlags & 0x304L) != 0L && viewModel != null && (state = viewModel.detailState) != null
                    && state.flagTwo) {
                checked = true;
            } else {
                checked = false;
            }
            // The text field shows the selection's label; property 333 drives this group.
            if ((dirtyFlags & 0x244L) != 0L && viewModel != null) {
                final Selection current = viewModel.detailState;
                if (current != null) {
                    label = current.label;
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // The field's input type comes from the selected option's priority value; property 141
            // drives this group.
            if ((dirtyFlags & 0x284L) != 0L && viewModel != null) {
                final Selection current = viewModel.detailState;
                if (current != null && current.getSelectedOption() != null) {
                    inputType = viewModel.detailState.getSelectedOption().priority;
                }
            } else {
                inputType = 0;
            }
            // -1 is passed when a presenter has no selection; 0 when no presenter is bound.
            if ((dirtyFlags & 0x20cL) != 0L && viewModel != null) {
                final Selection current = viewModel.detailState;
                selectedIndex = current == null ? -1 : current.selectedIndex;
            } else {
                selectedIndex = 0;
            }
        } else {
            // Only the included rows' bits can be set here, and every apply mask below needs a bit
            // this branch lacks, so these defaults never reach a view.
            label = null;
            optionDescription = null;
            rightVisibility = 0;
            note = null;
            listener = null;
            optionNames = null;
            checkboxVisibility = 0;
            leftVisibility = 0;
            selectedIndex = 0;
            inputLayoutVisibility = 0;
            checked = false;
            inputType = 0;
        }

        // Apply stage: each view group is written under the same mask used to compute its value,
        // so nothing is applied without being computed in this pass.
        if ((dirtyFlags & 0x304L) != 0L) {
            CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) checkbox, checked);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            ((AppCompatCheckBox) this.checkbox).setVisibility(checkboxVisibility);
            ((TextValueBinding) this.rightContainer).setDisplayText(note);
            ((TextValueBinding) this.rightContainer).getRoot().setVisibility(rightVisibility);
            ((ChipSelectorView) this.contentView).setItems(optionNames);
            ((ChipSelectorView) this.contentView).listener = listener;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Listener wiring happens only on a full invalidate, which means once after
            // construction and again after any later invalidateAll, not on every property change.
            CompoundButtonBindingAdapter.setListeners((AppCompatCheckBox) checkbox, checkedListener);
            TextViewBindingAdapter.setTextWatcher(inputField, textWatcher);
        }
        if ((dirtyFlags & 0x214L) != 0L) {
            ((TextValueBinding) this.leftContainer).setDisplayText(optionDescription);
            ((TextValueBinding) this.leftContainer).getRoot().setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0x20cL) != 0L) {
            ((ChipSelectorView) this.contentView).setSelectedIndex(selectedIndex);
        }
        if ((dirtyFlags & 0x224L) != 0L) {
            ((TextInputLayout) this.inputLayout).setVisibility(inputLayoutVisibility);
        }
        if ((dirtyFlags & 0x244L) != 0L) {
            TextViewBindingAdapter.setText(inputField, label);
        }
        // The input type is set only when getBuildSdkInt reports at least API level 3.
        if ((dirtyFlags & 0x284L) != 0L && getBuildSdkInt() >= 3) {
            inputField.setInputType(inputType);
        }
        ((TextValueBinding) leftContainer).executePendingBindings();
        ((TextValueBinding) rightContainer).executePendingBindings();
    }

    public CheckableInputBinding(final DataBindingComponent bindingComponent,
                                 final View root) {
        // Maps the eight views of the inflated layout once and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, null));
    }

    private CheckableInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings
    ) {
        // Binding indices: 0 root ScrollView, 1 ConstraintLayout, 2 chip selector, 3 input layout,
        // 4 edit text, 5 checkbox, 6 and 7 the included rows.
        super(bindingComponent, root, ((AppCompatCheckBox) bindings[5]),
                ((TextValueBinding) bindings[6]),
                ((TextValueBinding) bindings[7]),
                ((ChipSelectorView) bindings[2]),
                ((TextInputLayout) bindings[3])
        );
        // Copies the checkbox's current state into detailState.flagTwo; with no presenter or no
        // selection the change is not stored.
        checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean callbackArg_0 = ((AppCompatCheckBox) checkbox).isChecked();
                DetailPresenter viewModel = (DetailPresenter) includedLayout;
                if (viewModel != null) {
                    Selection selection = viewModel.detailState;
                    if (selection != null) {
                        selection.flagTwo = callbackArg_0;
                    }
                }
            }
        };
        textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
                DetailPresenter viewModel = (DetailPresenter) includedLayout;
                if (viewModel != null) {
                    Selection selection = viewModel.detailState;
                    if (selection != null) {
                        // Writes only when the text differs from the stored label, so setting the
                        // same text back during executeBindings leaves the field untouched.
                        if (!Objects.equals(selection != null ? selection.label : null, callbackArg_0)) {
                            viewModel.detailState.label = callbackArg_0;
                        }
                    }
                }
            }
        };
        ((AppCompatCheckBox) this.checkbox).setTag(null);
        // Registering the included rows as contained bindings ties them to this binding, in
        // addition to the explicit forwarding in hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings.
        setContainedBinding((TextValueBinding) this.leftContainer);
        setContainedBinding((TextValueBinding) this.rightContainer);
        ((ChipSelectorView) this.contentView).setTag(null);
        ((TextInputLayout) this.inputLayout).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        inputField = ((TextInputEditText) bindings[4]);
        inputField.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until setVariable supplies a presenter, that bind sees
        // null and produces hidden rows, no chips and an unchecked box.
        invalidateAll();
    }
}
