/*
 * Two-way binding between a ValueLabelViewModel's value and a form with a check box, a custom
 * spinner, a text field and an included TextButtonBinding. t() pushes the model's disabled state,
 * value type and text into the views, while three InverseBindingListener fields write user edits
 * back into data.value. The dirty bits are 0x1 for new data, 0x2 for field 276 (value type), 0x4
 * for field 252 (text), 0x8 for field 89 (disabled) and 0x10 for the one-time setup. The included
 * binding is reset and checked together with this one.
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

import app.action.Action;
import app.action.ReturnAction;
import app.detail.ValueLabelViewModel;
import app.input.InputTypeHelper;
import app.model7.OperandType;
import app.view.TextFormatter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

public final class LoginFormBinding4 extends CheckBoxLayoutBinding  {

    /**
     * Seven slots, matching the count passed to mapBindings; the static block registers the
     * included layout at slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Copies the check box state into data.value's disabled flag, and skips the write when the two
     * already match, so a setChecked from t() does not come back as a change.
     */
    public final InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckBoxLayoutBinding binding = LoginFormBinding4.this;
            boolean checked = binding.checkBox.isChecked();
            ValueLabelViewModel data = binding.data;
            if (data != null) {
                Action dataValue = data.value;
                if (dataValue != null && !Boolean.valueOf(dataValue.isDisabled()).equals(checked)) {
                    data.value.setDisabled(checked);
                }
            }
        }
    };

    public final InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            CheckBoxLayoutBinding binding = LoginFormBinding4.this;
            int selectedItemPosition = binding.customInput.getSelectedItemPosition();
            ValueLabelViewModel data = binding.data;
            if (data != null) {
                ReturnAction dataValue = data.value;
                if (dataValue != null) {
                    // The selected position is turned into an operand type, and field 276 is then
                    // announced. onChangeData sets 0x2 for it, so t() selects the position again
                    // and recomputes the input type.
                    dataValue.setValueType(OperandType.from(selectedItemPosition));
                    data.notifyChange(276);
                }
            }
        }
    };

    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LoginFormBinding4 binding = LoginFormBinding4.this;
            String text = TextViewBindingAdapter.getTextString(binding.editText);
            ValueLabelViewModel data = binding.data;
            if (data != null) {
                ReturnAction dataValue = data.value;
                // The text is written only when it differs, which stops the setText in t() from
                // looping back through the text watcher.
                if (dataValue != null && !Objects.equals(dataValue.getValue(), text)) {
                    data.value.setValue(text);
                }
            }
        }
    };
    public long dirtyFlags = -1L;
    public final TextButtonBinding includedBinding;
    public final TextInputEditText editText;
    static {
        // The include sits inside the layout at slot 1, and its binding is stored at slot 5.
        includedLayouts.setIncludes(1,
            new String[] {"nyqiwlpfalhtwlhdyqpfwpymqdemjje"},
            new int[] {5},
            new int[] {2131493056});
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes to slot 6, the TextInputLayout that is passed to the super
        // constructor.
        sViewsWithIds.put(com.obrimex.mobile.R.id.xshs_edit_text, 6);
    }
    public LoginFormBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private LoginFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCheckBox) bindings[4]
            , (CustomSpinner) bindings[2]
            , (TextInputLayout) bindings[6]
        );
        this.checkBox.setTag(null);
        this.customInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.includedBinding = (TextButtonBinding) bindings[5];
        if (this.includedBinding != null) {
            this.includedBinding.r = this;
        }
        this.editText = (TextInputEditText) bindings[3];
        this.editText.setTag(null);
        R(root);
        D();
    }

    @Override
    public final void D() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is reset along with this one, so both start with pending work.
        includedBinding.D();
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's flags or the included binding reports it.
        if (includedBinding.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only id 342 is handled. The data is registered under local field 0, so its changes
        // return through K to onChangeData.
        if (342 == variableId) {
            ValueLabelViewModel Data = (ValueLabelViewModel) variable;
            W(0, Data);
            this.data = Data;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            s(342);
            M();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeData(fieldId);
        }
        return false;
    }
    private boolean onChangeData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.includedBinding.O(lifecycleOwner);
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ValueLabelViewModel Data = data;
        boolean DataValueIsDisabled = false;
        int DataValueValueTypeVal = 0;
        int DataValueInputType = 0;
        String DataValueValue = null;

        if ((dirtyFlags & 0x1fL) != 0L) {
            Action DataValue1;
            // Read when 0x1, 0x8 or the setup bit is set. Null data or a null value leaves it
            // false, which unchecks the box.
            if ((dirtyFlags & 0x19L) != 0L && Data != null && (DataValue1 = Data.value) != null) {
                DataValueIsDisabled = DataValue1.isDisabled();
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (Data != null) {
                    ReturnAction DataValueOperand = Data.value;
                    if (DataValueOperand != null) {
                        // Falls back to 0 when data or its value is null, and that 0 is still
                        // converted by InputTypeHelper.
                        DataValueValueTypeVal = DataValueOperand.getValueType().getVal();
                    }
                }
                DataValueInputType = InputTypeHelper.toInputType(DataValueValueTypeVal);
            }
            ReturnAction DataValue2;
            if ((dirtyFlags & 0x15L) != 0L && Data != null && (DataValue2 = Data.value) != null) {
                DataValueValue = DataValue2.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, DataValueIsDisabled);
        }
        // Work done only on the setup pass: listeners are attached once, the spinner gets its
        // entries, and the included binding gets its text from a string resource.
        if ((dirtyFlags & 0x10L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkBoxListener);
            CustomSpinner spinner = this.customInput;
            TextFormatter.applyArray(spinner, 2130903056, spinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.customInput, spinnerListener);
            this.includedBinding.setText(this.l.getResources().getString(2131951933));
            TextViewBindingAdapter.setTextWatcher(this.editText, textListener);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.customInput, DataValueValueTypeVal);
            if (getBuildSdkInt() >= 3) {
                this.editText.setInputType(DataValueInputType);
            }
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The included binding receives the whole model only when the data object itself is
            // replaced or on setup, not on single field changes.
            this.includedBinding.setInfo(Data);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Bit 0x4 (field 252), new data or setup refreshes the text. Example: with only 0x8
            // set, just the check box is updated.
            TextViewBindingAdapter.setText(this.editText, DataValueValue);
        }
        includedBinding.u();
    }
}
