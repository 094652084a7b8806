/*
 * Keeps an ObjectPresenter's declaration and a scrolling form in step, in both directions. The
 * form holds a name field, a code field, an operand-type spinner, a check box for the disabled
 * flag, an amount input and an included tag view. Presenter changes arrive in K, which turns each
 * field id into a bit of pendingFlags. t later reads and clears those bits and pushes only the
 * matching values into the views. User edits flow back through four InverseBindingListener fields
 * that write into the declaration, and three of them also notify the presenter. The constructor
 * calls D, so the first t pass attaches those listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

import app.action.Action;
import app.action.VariableAction;
import app.detail.ObjectPresenter;
import app.input.InputTypeHelper;
import app.model7.OperandType;
import view.TextFormatter;

public final class FormBinding
        extends
        AbstractFormBinding {
    public static final ViewDataBinding.IncludedLayouts idIndex;
    public static final SparseIntArray idMap;

    /**
     * Copies the code field's text into the declaration's value. The equality check means that
     * text set by t, which already matches, is not written back and raises no further
     * notification. With no presenter or no declaration the edit is dropped.
     */
    public final InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBinding formBinding = FormBinding.this;
            String text = TextViewBindingAdapter.getTextString(formBinding.codeInput);
            ObjectPresenter objectPresenter = formBinding.presenter;
            if (objectPresenter != null) {
                VariableAction variableAction = objectPresenter.declaration;
                if (variableAction != null && !Objects.equals(variableAction.getValue(), text)) {
                    objectPresenter.declaration.setValue(text);
                    // Field id 319 is not one that K maps to a pending bit, so this notification
                    // does not by itself mark any view of this binding for refresh.
                    objectPresenter.notifyChange(319);
                }
            }
        }
    };

    /**
     * Writes the check box state into the declaration's disabled flag, so a checked box means a
     * disabled declaration. It writes only when the two differ and, unlike the text watchers,
     * sends no change notification.
     */
    public final InverseBindingListener enabledListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBinding formBinding = FormBinding.this;
            boolean isChecked = formBinding.checkBox.isChecked();
            ObjectPresenter objectPresenter = formBinding.presenter;
            if (objectPresenter != null) {
                Action action = objectPresenter.declaration;
                if (action != null && !Boolean.valueOf(action.isDisabled()).equals(Boolean.valueOf(isChecked))) {
                    objectPresenter.declaration.setDisabled(isChecked);
                }
            }
        }
    };

    /**
     * Same pattern as codeWatcher, but for the variable name: a differing name is stored and field
     * 319 is notified.
     */
    public final InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBinding formBinding = FormBinding.this;
            String text = TextViewBindingAdapter.getTextString(formBinding.nameInput);
            ObjectPresenter objectPresenter = formBinding.presenter;
            if (objectPresenter != null) {
                VariableAction variableAction = objectPresenter.declaration;
                if (variableAction != null && !Objects.equals(variableAction.getVariableName(), text)) {
                    objectPresenter.declaration.setVariableName(text);
                    objectPresenter.notifyChange(319);
                }
            }
        }
    };

    /**
     * Dirty bits read by t are 1 for the whole presenter, 2 for field 276, 4 for field 135, 8 for
     * field 337, 16 for field 89 and 32 for a full rebind. The field starts at -1 and is replaced
     * by D inside the constructor.
     */
    public long pendingFlags;

    /**
     * The {@link InverseBindingListener} field for listening to item selection of the spinner field.
     */
    public final InverseBindingListener selectionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FormBinding formBinding = FormBinding.this;
            int selectedItemPosition = formBinding.spinner.getSelectedItemPosition();
            ObjectPresenter objectPresenter = formBinding.presenter;
            if (objectPresenter != null) {
                VariableAction variableAction = objectPresenter.declaration;
                if (variableAction != null) {
                    // The spinner position is mapped to an OperandType, then field 276 is
                    // notified. K maps that id to bit 2, the bit t uses to reapply the spinner
                    // position and the code field's input type.
                    variableAction.setParamType(OperandType.from(selectedItemPosition));
                    objectPresenter.notifyChange(276);
                    objectPresenter.notifyChange(319);
                }
            }
        }
    };

    public final TextButtonBinding tagView;

    public final TextInputEditText nameInput;

    public final TextInputEditText codeInput;

    static {
        // Nine binding slots: slot 1 holds an include whose binding lands in slot 7, and one view
        // id is mapped to slot 8, the TextInputLayout handed to the superclass.
        idIndex = new ViewDataBinding.IncludedLayouts(9);
        idIndex.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje"}, new int[]{7}, new int[]{2131493056});
        idMap = new SparseIntArray();
        idMap.put(2131298057, 8);
    }

    public FormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, idIndex, idMap));
    }

    private FormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot layout is 0 root ScrollView, 1 ConstraintLayout, 2 spinner, 3 amount input, 4 name
        // field, 5 code field, 6 check box, 7 tag view binding, 8 text input layout.
        super(dataBindingComponent, view, (MaterialCheckBox) bindings[6], (AmountInputView) bindings[3], (CustomSpinner) bindings[2], (TextInputLayout) bindings[8]);
        this.pendingFlags = -1;
        ScrollView root = (ScrollView) bindings[0];
        root.setTag(null);
        ConstraintLayout value = (ConstraintLayout) bindings[1];
        value.setTag(null);
        this.tagView = (TextButtonBinding) bindings[7];
        if (this.tagView != null) {
            this.tagView.r = this;
        }
        this.nameInput = (TextInputEditText) bindings[4];
        this.nameInput.setTag(null);
        this.codeInput = (TextInputEditText) bindings[5];
        this.codeInput.setTag(null);
        this.checkBox.setTag(null);
        this.amountInput.setTag(null);
        this.spinner.setTag(null);
        R(view);
        D();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included tag view reports
     * pending; the lock covers only the read of pendingFlags.
     */
    @Override
    public boolean C() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.tagView.C()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites rather than ORs, leaving only the full-rebind bit, then cascades the same reset
     * into the tag view.
     */
    @Override
    public void D() {
        synchronized (this) {
            this.pendingFlags = 32;
        }
        this.tagView.D();
        M();
    }

    /**
     * Only local field 0, the presenter set in T, is observed. For example, a notification for
     * field 135 sets bit 4 and returns true, while an id such as 319 returns false and marks
     * nothing.
     */
    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        ObjectPresenter presenter = (ObjectPresenter) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId == 276) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 337) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else if (fieldId != 89) {
            return handled;
        } else {
            synchronized (this) {
                this.pendingFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.tagView.O(lifecycleOwner);
    }

    /**
     * Accepts only variable id 342. The presenter is stored and bit 1 is set, and bit 1 is part of
     * every presenter-derived mask in t, so all those views refresh.
     */
    @Override
    public boolean T(int variableId, Object variable) {
        if (342 != variableId) {
            return false;
        }
        ObjectPresenter objectPresenter = (ObjectPresenter) variable;
        W(0, objectPresenter);
        this.presenter = objectPresenter;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public void t() {
        long dirtyFlags;
        String value;
        boolean disabled;
        int paramType;
        int inputType;
        // Snapshots and clears the dirty bits under the lock, so a change that arrives while the
        // views are being updated is kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ObjectPresenter objectPresenter = this.presenter;
        String name = null;
        // 63 covers all six bits. Each value is read only when its own mask matches; otherwise it
        // keeps a default that is never applied, because the matching view write below tests the
        // same mask.
        if ((63 & dirtyFlags) != 0) {
            VariableAction variableAction;
            // Each mask combines bit 1 and bit 32 with one field bit: 41 for the value (field
            // 337), 37 for the name (field 135), 49 for disabled (field 89) and 35 for the operand
            // type (field 276).
            if ((dirtyFlags & 41) == 0 || objectPresenter == null || (variableAction = objectPresenter.declaration) == null) {
                value = null;
            } else {
                value = variableAction.getValue();
            }
            if ((dirtyFlags & 37) != 0 && objectPresenter != null) {
                VariableAction variableAction2 = objectPresenter.declaration;
                if (variableAction2 != null) {
                    name = variableAction2.getVariableName();
                }
            }
            Action action;
            if ((dirtyFlags & 49) == 0 || objectPresenter == null || (action = objectPresenter.declaration) == null) {
                disabled = false;
            } else {
                disabled = action.isDisabled();
            }
            if ((dirtyFlags & 35) != 0) {
                // A missing presenter or declaration gives operand value 0, which is still
                // converted through InputTypeHelper, so the code field gets a defined input type.
                paramType = (objectPresenter == null || (variableAction = objectPresenter.declaration) == null) ? 0 : variableAction.getParamType().getVal();
                inputType = InputTypeHelper.toInputType(paramType);
            } else {
                paramType = 0;
                inputType = 0;
            }

        } else {
            value = null;
            disabled = false;
            paramType = 0;
            inputType = 0;
        }
        // Mask 33 is bit 1 or the full rebind; the tag view receives the presenter itself.
        if ((dirtyFlags & 33) != 0) {
            this.tagView.setInfo(objectPresenter);
        }

        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }

        // Bit 32 is only set by a full rebind, so listeners and labels are set once.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, this.codeWatcher);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.enabledListener);
            AmountInputView amountInputView = this.amountInput;
            // The label joins two string resources with a vertical bar; for example, A and B
            // become A|B.
            amountInputView.setLabelText(String.format("%1$s|%2$s", new Object[]{amountInputView.getResources().getString(2131952235), this.amountInput.getResources().getString(2131952238)}));
            CustomSpinner customSpinner = this.spinner;
            TextFormatter.setEntries(customSpinner, 2130903056, customSpinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, this.selectionListener);
        }

        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, value);
        }
        // The input type and the spinner position are refreshed together, so a spinner change that
        // comes back as field 276 realigns the code field with the chosen operand type.
        if ((35 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.codeInput.setInputType(inputType);
            }
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, paramType);
        }
        if ((49 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, disabled);
        }

        this.tagView.u();
    }
}
