/*
 * Binds one system-action form to a SystemViewModel: a check box, two spinners, the operand text
 * field, a hint label, an action button and an included text-button layout. Four inverse listeners
 * push user edits back into the model's action. The model's property notifications arrive in K,
 * which sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads those flags,
 * recomputes only the values whose bits are set and writes them to the views. The action button's
 * click listener is kept across rebinds and is handed the current view model each time.
 */
package app.ui.binding;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.action.Action;
import app.action.SystemAction;
import app.capture.ChoiceDialogController;
import app.detail.SystemViewModel;
import app.input.InputTypeHelper;
import app.model7.GlobalAction;
import app.model7.OperandType;
import app.ui2.RingtoneResolver;
import app.util2.AppUtils;

import com.obrimex.mobile.customview.CustomSpinner;

import view.TextFormatter;

public final class FormDetailBinding extends CheckableFieldBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first rebind that has a view model and reused after that; executeBindings
     * only swaps its viewModel field.
     */
    public ExportClickListener notifyListener;
    /**
     * Copies the check box state into the action's enabled flag. It writes only when the two
     * differ and sends no property change. The edit is dropped when the view model or its action
     * is null.
     */
    public final InverseBindingListener notifyChange = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckableFieldBinding2 binding = FormDetailBinding.this;
            boolean checked = binding.checkBox.isChecked();
            SystemViewModel viewModel = binding.valueField;
            if (viewModel != null) {
                Action action = viewModel.value;
                if (action != null && !Boolean.valueOf(action.isEnabled()).equals(checked)) {
                    viewModel.value.setEnabled(checked);
                }
            }
        }
    };
    /**
     * Maps the left spinner position to a GlobalAction and stores it as the action type. It then
     * notifies fields 276 and 290, which K turns into dirty bits 2 and 4, so the hint, the button
     * and the operand row are recomputed for the new type.
     */
    public final InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckableFieldBinding2 binding = FormDetailBinding.this;
            int selectedItemPosition = binding.leftField.getSelectedItemPosition();
            SystemViewModel viewModel = binding.valueField;
            if (viewModel != null) {
                SystemAction action = viewModel.value;
                if (action != null) {
                    action.setGlobalActionType(GlobalAction.from(selectedItemPosition));
                    viewModel.notifyFieldChanged(276);
                    viewModel.notifyFieldChanged(290);
                }
            }
        }
    };
    /**
     * Follows the same pattern for the right spinner: the position becomes the first argument's
     * OperandType. Field 334 (bit 8) makes the next rebind reselect the spinner and recompute the
     * text field's input type.
     */
    public final InverseBindingListener typeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckableFieldBinding2 binding = FormDetailBinding.this;
            int selectedItemPosition = binding.rightField.getSelectedItemPosition();
            SystemViewModel viewModel = binding.valueField;
            if (viewModel != null) {
                SystemAction action = viewModel.value;
                if (action != null) {
                    action.setFirstArgumentType(OperandType.from(selectedItemPosition));
                    viewModel.notifyFieldChanged(334);
                }
            }
        }
    };
    /**
     * Runs on each text change in the operand field and passes the whole text to setValueText.
     * Without a view model the edit is dropped.
     */
    public final InverseBindingListener notificationListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormDetailBinding binding = FormDetailBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.nameInput);
            SystemViewModel viewModel = binding.valueField;
            if (viewModel != null) {
                viewModel.setValueText(text);
            }
        }
    };
    /**
     * Bits 1 to 0x20 mark the view model itself and its fields 0, 276, 290, 334, 333 and 89 (see
     * K). Bit 0x40 marks a full rebind. Higher bits are set inside executeBindings to record which
     * branch a derived value took. Starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1L;
    public final TextButtonBinding includedLayout;
    public final TextInputEditText nameInput;

    static {
        // The included text-button layout fills binding slot 9, inside the view at slot 1. One
        // more view, found by its id, fills slot 10 of the 11 slots.
        sIncludes.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje"}, new int[]{9}, new int[]{2131493056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296892, 10);
    }

    public FormDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 11 slots, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FormDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 8 go to the base class: 8 is the check box, 7 the button, 2 and 4 the left
        // and right spinners, 5 the input layout and 3 the hint label.
        super(bindingComponent, root, (MaterialCheckBox) bindings[8], (MaterialButton) bindings[7],
                (CustomSpinner) bindings[2], (TextInputLayout) bindings[5],
                (AppCompatTextView) bindings[3], (CustomSpinner) bindings[4]);
        checkBox.setTag(null);
        actionButton.setTag(null);
        leftField.setTag(null);
        inputLayout.setTag(null);
        hintLabel.setTag(null);
        rightField.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        includedLayout = (TextButtonBinding) bindings[9];
        if (includedLayout != null) {
            // Links the nested binding back to this one, so that its rebind requests are handled
            // together with the parent's.
            includedLayout.mContainingBinding = this;
        }
        nameInput = (TextInputEditText) bindings[6];
        nameInput.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no values reach the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set here, but every mask tested in executeBindings includes it. One
            // full rebind therefore refreshes every view and reinstalls the listeners.
            this.mDirtyFlags = 64L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean K(int id, int fieldId, Object object) {
        boolean changed = false;
        if (id == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                changed = true;
            } else if (fieldId == 276) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                changed = true;
            } else if (fieldId == 290) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                changed = true;
            } else if (fieldId == 334) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                changed = true;
            } else if (fieldId == 333) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                changed = true;
            } else if (fieldId == 89) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycle) {
        super.setLifecycleOwner(lifecycle);
        this.includedLayout.setLifecycleOwner(lifecycle);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only variable id 342 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (342 == variableId) {
            SystemViewModel systemViewModel = (SystemViewModel) variable;
            // Registering the model as slot 0 routes its property notifications to K. Passing a
            // new model replaces the old registration.
            updateRegistration(0, systemViewModel);
            this.valueField = systemViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(342);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SystemViewModel viewModel = valueField;
        boolean buttonShown = true;
        int operandType;
        int inputType;
        int globalAction;
        String hintText;
        String buttonText;
        int operandVisibility;
        ExportClickListener exportClick;
        boolean enabled;
        boolean showsChoices;
        String value;
        // 0x7f covers bits 1 to 0x40; when none of them is set, every value keeps the empty
        // default assigned below.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x49 means the view model, field 334 or a full rebind. Without a model or an action
            // the operand type falls back to 0, and the input type is derived from that value.
            if ((dirtyFlags & 0x49L) != 0L) {
                SystemAction action;
                if (viewModel != null && (action = viewModel.value) != null) {
                    operandType = action.getFirstArgumentType().getVal();
                } else {
                    operandType = 0;
                }
                inputType = InputTypeHelper.getInputType(operandType);
            } else {
                operandType = 0;
                inputType = 0;
            }
            // 0x45 adds field 290. The operand row is visible (0) only when
            // AppUtils.isSupportedSdk accepts the action type value; otherwise it is GONE (8).
            // Having no model also means GONE.
            long operandFlags = dirtyFlags & 0x45L;
            if (operandFlags != 0L) {
                SystemAction action;
                boolean hasOperand;
                if (viewModel != null && (action = viewModel.value) != null) {
                    hasOperand = AppUtils.isSupportedSdk(action.getGlobalActionType().getVal());
                } else {
                    hasOperand = false;
                }
                if (operandFlags != 0L) {
                    // Records which branch was taken: 0x4000 for visible, 0x2000 for hidden.
                    dirtyFlags |= hasOperand ? 16384L : 8192L;
                }
                if (!hasOperand) {
                    operandVisibility = 8;
                } else {
                    operandVisibility = 0;
                }
            } else {
                operandVisibility = 0;
            }
            SystemAction valueAction;
            // 0x51 (field 333): the operand text comes from the action's first argument, or is
            // null, which clears the field.
            if ((dirtyFlags & 0x51L) != 0L && viewModel != null && (valueAction = viewModel.value) != null) {
                value = valueAction.getFirstArgument();
            } else {
                value = null;
            }
            Action enabledAction;
            // 0x61 (field 89): the check box mirrors the action's enabled flag, and is false when
            // there is no action.
            if ((dirtyFlags & 0x61L) != 0L && viewModel != null && (enabledAction = viewModel.value) != null) {
                enabled = enabledAction.isEnabled();
            } else {
                enabled = false;
            }
            // 0x43 (field 276): the action type value, or 0 when it is absent, drives the left
            // spinner selection, the hint and the button text.
            long actionFlags = dirtyFlags & 0x43L;
            if (actionFlags != 0L) {
                SystemAction action;
                if (viewModel != null && (action = viewModel.value) != null) {
                    globalAction = action.getGlobalActionType().getVal();
                } else {
                    globalAction = 0;
                }
                Context context = this.mRoot.getContext();
                switch (globalAction) {
                    case 8:
                        hintText = context.getString(2131953284);
                        break;
                    case 9:
                        // Type 9 uses a different hint below API 30, the same split as the
                        // launcher button rule further down.
                        hintText = context.getString(Build.VERSION.SDK_INT < 30 ? 2131953280 : 2131953281);
                        break;
                    case 10:
                    case 11:
                    case 13:
                        hintText = context.getString(2131953279);
                        break;
                    case 14:
                        hintText = context.getString(2131953283);
                        break;
                    case 16:
                        hintText = context.getString(2131953278);
                        break;
                    case 17:
                        hintText = context.getString(2131953282);
                        break;
                    default:
                        // Types without a listed hint get an empty string, so no stale hint is
                        // left behind.
                        hintText = "";
                        break;
                }
                showsChoices = globalAction == 8;
                if (actionFlags != 0L) {
                    // 5120 sets bits 0x1000 and 0x400 for type 8. 2560 sets 0x800 and 0x200 for
                    // every other type, and 0x200 is what allows the launcher check below to run.
                    // For example, type 9 takes 2560.
                    dirtyFlags |= showsChoices ? 5120L : 2560L;
                }
                buttonText = actionButton.getResources().getString(showsChoices ? 2131953321 : 2131952969);
            } else {
                globalAction = 0;
                hintText = null;
                showsChoices = false;
                buttonText = null;
            }
            // The button listener is created once and then pointed at the current model. With no
            // model the button gets a null listener.
            if ((dirtyFlags & 0x41L) != 0L && viewModel != null) {
                exportClick = notifyListener;
                if (exportClick == null) {
                    exportClick = new ExportClickListener();
                    notifyListener = exportClick;
                }
                exportClick.viewModel = viewModel;
            } else {
                exportClick = null;
            }
        } else {
            globalAction = 0;
            hintText = null;
            operandType = 0;
            inputType = 0;
            exportClick = null;
            operandVisibility = 0;
            buttonText = null;
            showsChoices = false;
            enabled = false;
            value = null;
        }
        // Type 9 is tested only for non-choice types (bit 0x200). A match adds 0x10000; any other
        // type adds 0x8000.
        long launcherFlags = dirtyFlags & 0x200L;
        boolean launchesScreen;
        if (launcherFlags != 0L) {
            launchesScreen = globalAction == 9;
            if (launcherFlags != 0L) {
                if (launchesScreen) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            launchesScreen = false;
        }
        // The launcher button needs bit 0x10000, a view model and an API level below 30. The next
        // check clears it again unless type 9 was confirmed during this pass.
        boolean launcherShown = (dirtyFlags & 0x10000L) != 0L && viewModel != null && Build.VERSION.SDK_INT < 30;
        if ((dirtyFlags & 0x200L) == 0L || !launchesScreen) {
            launcherShown = false;
        }
        // Worked case: type 9 on API 29 gives showsChoices false, then bit 0x200, launchesScreen
        // true, 0x10000 and launcherShown true, so the button is VISIBLE. The same type on API 30
        // leaves it GONE (8). Type 8 keeps buttonShown at its initial value of true.
        long buttonFlags = dirtyFlags & 0x43L;
        int buttonVisibility;
        if (buttonFlags != 0L) {
            // The button shows for the choice action, and for action 9 below API 30.
            if (!showsChoices) {
                buttonShown = launcherShown;
            }
            if (buttonFlags != 0L) {
                dirtyFlags |= buttonShown ? 256L : 128L;
            }
            if (!buttonShown) {
                buttonVisibility = 8;
            } else {
                buttonVisibility = 0;
            }
        } else {
            buttonVisibility = 0;
        }
        if ((0x61L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, enabled);
        }
        // Runs only on a full rebind, so the inverse listeners and spinner entries are installed
        // once rather than on every model change.
        if ((0x40L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox, notifyChange);
            CustomSpinner left = leftField;
            AppUtils.setEntries(left, 2130903050, left);
            AdapterViewBindingAdapter.setOnItemSelectedListener(leftField, spinnerListener);
            CustomSpinner right = rightField;
            AppUtils.setEntries(right, 2130903056, right);
            AdapterViewBindingAdapter.setOnItemSelectedListener(rightField, typeListener);
            // The included layout's label is a fixed string resource.
            includedLayout.setText(this.mRoot.getResources().getString(2131951934));
            TextViewBindingAdapter.setTextWatcher(nameInput, notificationListener);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText);
            actionButton.setVisibility(buttonVisibility);
            // The left spinner position is the global action value itself, the inverse of
            // GlobalAction.from in spinnerListener.
            AdapterViewBindingAdapter.setSelectedItemPosition(leftField, globalAction);
            TextViewBindingAdapter.setText(hintLabel, hintText);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            actionButton.setOnClickListener(exportClick);
            // The included layout receives the same view model as this binding.
            includedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            inputLayout.setVisibility(operandVisibility);
            hintLabel.setVisibility(operandVisibility);
            rightField.setVisibility(operandVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            // The right spinner position equals the operand type value, mirroring OperandType.from
            // in typeListener.
            AdapterViewBindingAdapter.setSelectedItemPosition(rightField, operandType);
            if (ViewDataBinding.SDK_INT >= 3) {
                nameInput.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, value);
        }
        // Flushes the included layout in the same pass, so its views update together with this
        // binding's views.
        includedLayout.executePendingBindings();
    }

    /**
     * Click handler for the action button. Its viewModel field is reassigned on each rebind that
     * has a model.
     */
    public static final class ExportClickListener implements View.OnClickListener {
        public SystemViewModel viewModel;

        @Override
        public final void onClick(View view) {
            SystemViewModel model = this.viewModel;
            // Action 8 shows the choice dialog, loading its items once; action 9 shows the launcher app list.
            try {
                SystemAction action = model.value;
                if ((action == null ? 0 : action.getGlobalActionType().getVal()) != 8) {
                    SystemAction current = model.value;
                    if ((current != null ? current.getGlobalActionType().getVal() : 0) == 9) {
                        model.refresher.host.show();
                    }
                    return;
                }
                List<String> titles = model.choices;
                ChoiceDialogController dialog = model.publisher;
                // Choice items are loaded only on the first click. After that model.choices is
                // non-null, so later clicks just show the dialog with the cached list.
                if (titles == null) {
                    RingtoneResolver resolver = model.resourceSource;
                    ArrayList<String> list = new ArrayList<>();
                    try (Cursor cursor = resolver.queryRingtones()) {
                        // Each ringtone row adds the string in column 1 as one title. The cursor
                        // is closed when the loop ends or throws.
                        while (cursor.moveToNext()) {
                            list.add(cursor.getString(1));
                        }
                    }
                    model.choices = list;
                    dialog.setItems(list);
                }
                dialog.show();
            } catch (Exception e) {
                // Any exception while loading or showing the dialog is caught here, and a message
                // from the model is shown instead.
                model.showMessage(2131952177);
            }
        }
    }
}
