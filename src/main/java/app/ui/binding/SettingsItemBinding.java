/*
 * Binds a ParameterBlock and a Boolean flag to one editable parameter row: a negate check box, an
 * operator spinner, a value-type spinner, a label with a pick button, and a text input. Three
 * inverse listeners write user changes back into the block (text, value type and negated), and two
 * small listener classes forward operator picks and button clicks to it. T() and setEnabledFlag()
 * store the variables, K() marks which block field changed, and t() reads the accumulated bits
 * once and rewrites only the views whose masks they meet. Bit 0x200, set by D(), marks the full
 * pass, which also attaches the listeners and loads the value-type entries.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.ParameterBlock;
import app.input.InputTypeHelper;
import app.model7.OperandType;
import app.ui3.BindingUtils;
import app.util.InternalViewUtil;
import app.util2.Utils2;

import java.util.ArrayList;

public final class SettingsItemBinding extends FormFieldsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings is given 9 slots; these ids fill slots 7 and 8, and slot 8 becomes the
        // superclass TextInputLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemTitle, 7);
        sViewsWithIds.put(R.id.triggerBox, 8);
    }

    /**
     * Copies the input text into the block on every change; with no block bound, the edit is not
     * stored anywhere.
     */
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SettingsItemBinding binding = SettingsItemBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.inputField);
            ParameterBlock block = binding.mFormState;
            if (block != null) {
                block.setText(text);
            }
        }
    };

    public long dirtyFlags = -1L;
    public final InverseBindingListener selectionListener;
    public final InverseBindingListener checkedListener;
    public ItemClickListener itemListener;
    public ClickHandler clickHandler;
    public final ConstraintLayout root;
    public final TextInputEditText inputField;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (AppCompatCheckBox) bindings[6], (CustomSpinner) bindings[3], (CustomSpinner) bindings[4], (TextInputLayout) bindings[8], (AppCompatTextView) bindings[1], (MaterialButton) bindings[2]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = SettingsItemBinding.this.checkBox.isChecked();
                ParameterBlock block = SettingsItemBinding.this.mFormState;
                // Assigns only when the value differs, so echoing back the same state leaves the
                // field untouched.
                if (block != null && block.negated != checked) {
                    block.negated = checked;
                }
            }
        };
        // Passes the spinner position straight to setValueType; t() selects the position equal to
        // the type's getVal(), so position and value are treated as the same number.
        this.selectionListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                int position = SettingsItemBinding.this.secondField.getSelectedItemPosition();
                ParameterBlock block = SettingsItemBinding.this.mFormState;
                if (block != null) {
                    block.setValueType(position);
                }
            }
        };
        this.checkBox.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.textView.setTag(null);
        this.button.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.inputField = (TextInputEditText) bindings[5];
        this.inputField.setTag(null);
        R(_root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Bit map for slot 0: 1 means the block was replaced, 4 is field 135, 8 field 184, 16
        // field 193, 32 field 271, 64 field 203, 128 field 333 and 256 field 47. Bit 2 is set only
        // by setEnabledFlag.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 135) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 184) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 193) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 271) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 203) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 333) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId != 47) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean handled = true;
        // Id 342 binds the block and observes it in slot 0 (bit 1); id 280 takes the Boolean flag;
        // any other id returns false.
        if (342 != variableId) {
            if (280 != variableId) {
                handled = false;
            }
            else {
                this.setEnabledFlag((Boolean) variable);
            }
            return handled;
        }
        ParameterBlock block = (ParameterBlock) variable;
        this.W(0, block);
        this.mFormState = block;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.s(342);
        this.M();
        return handled;
    }

    /**
     * Sets only bit 2, so the next t() changes just the row's visibility.
     */
    public final void setEnabledFlag(Boolean EnabledFlag) {
        this.mValidFlag = EnabledFlag;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.s(280);
        this.M();
    }

    @Override
    public final void t() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ParameterBlock block = this.mFormState;
        Boolean enabledFlag = this.mValidFlag;
        // The masks below pair one field bit with 1 (block replaced) and 0x200 (full pass); for
        // example, 0x241 is bit 64 plus those two, so a value-type change refreshes the check box,
        // the type spinner and the input type.
        int stringType = (dirty & 0x241L) != 0L ? OperandType.STRING.getVal() : 0;
        ArrayList options = null;
        String label;
        ItemClickListener pickListener;
        ClickHandler buttonListener;
        int labelColor;
        String text;
        int operatorIndex;
        boolean negated;
        int valueType;
        boolean isString;
        int inputType;
        // 0x3fd is every block-related bit; bit 2 is left out because the flag feeds only the root
        // visibility.
        if ((dirty & 0x3fdL) != 0L) {
            if ((dirty & 0x205L) != 0L && block != null) {
                // Label rules: a blank value shows None; otherwise the matching value is shown,
                // falling back to a resource string when that match is also blank.
                if (Utils2.isBlank(block.value)) {
                    label = "None";
                }
                else {
                    label = block.findMatchingValue();
                    if (Utils2.isBlank(label)) {
                        label = block.context.getString(2131952195);
                    }
                }
            }
            else {
                label = null;
            }
            if ((dirty & 0x201L) != 0L && block != null) {
                // The two listener objects are created once and reused, and each rebind only
                // points them at the current block. With no block, both stay null and null
                // listeners are passed below.
                pickListener = this.itemListener;
                if (pickListener == null) {
                    pickListener = new ItemClickListener();
                    this.itemListener = pickListener;
                }
                pickListener.onItemClick = block;
                buttonListener = this.clickHandler;
                if (buttonListener == null) {
                    buttonListener = new ClickHandler();
                    this.clickHandler = buttonListener;
                }
                buttonListener.item = block;
            }
            else {
                buttonListener = null;
                pickListener = null;
            }
            if ((dirty & 0x209L) != 0L) {
                boolean canSelectDefault;
                if (block != null) {
                    canSelectDefault = block.canSelectDefault();
                }
                else {
                    canSelectDefault = false;
                }
                dirty |= canSelectDefault ? 32768L : 16384L;
                // One color resource is used when the block can select a default and another
                // otherwise; no block counts as false.
                labelColor = getColorFromResource(this.textView, canSelectDefault ? 2131099712 : 2131099710);
            }
            else {
                labelColor = 0;
            }
            text = (dirty & 0x281L) != 0L && block != null ? block.text : null;
            if ((dirty & 0x211L) != 0L && block != null) {
                options = block.buildOptions();
            }
            operatorIndex = (dirty & 0x221L) != 0L && block != null ? block.findOperatorIndex() : 0;
            negated = (dirty & 0x301L) != 0L && block != null ? block.negated : false;
            if ((dirty & 0x241L) != 0L) {
                OperandType type;
                if (block != null && (type = block.valueType) != null) {
                    valueType = type.getVal();
                }
                else {
                    valueType = 0;
                }
                // The 0x800 or 0x400 bit added next records string versus non-string for the
                // check-box rule below.
                isString = valueType == stringType;
                // InputTypeHelper turns the type value into the input field's input type, which is
                // applied only when the SDK check passes.
                inputType = InputTypeHelper.toInputType(valueType);
                dirty |= isString ? 0x800L : 0x400L;
            }
            else {
                valueType = 0;
                isString = false;
                inputType = 0;
            }
        }
        else {
            options = null;
            buttonListener = null;
            label = null;
            pickListener = null;
            text = null;
            valueType = 0;
            negated = false;
            isString = false;
            labelColor = 0;
            operatorIndex = 0;
            inputType = 0;
        }
        int rootVisibility;
        if ((dirty & 0x202L) != 0L) {
            // A null flag unboxes to false and hides the whole row (GONE, 8); true shows it
            // (VISIBLE, 0).
            boolean enabled = safeUnbox(enabledFlag);
            dirty |= enabled ? 8192L : 4096L;
            rootVisibility = enabled ? 0 : 8;
        }
        else {
            rootVisibility = 0;
        }
        // The check box is shown for string and reference operands only
        boolean showCheckBox = (dirty & 0x400L) != 0L ? valueType == OperandType.REFERENCE.getVal() : false;
        int checkBoxVisibility;
        // Trace: a STRING type makes isString true and shows the box; a REFERENCE type arrives
        // with bit 0x400 set and also shows it; any other type, or no block, hides it.
        if ((dirty & 0x241L) != 0L) {
            if (isString) {
                showCheckBox = true;
            }
            dirty |= showCheckBox ? 131072L : 65536L;
            checkBoxVisibility = showCheckBox ? 0 : 8;
        }
        else {
            checkBoxVisibility = 0;
        }
        if ((dirty & 0x301L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, negated);
        }
        if ((dirty & 0x241L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.secondField, valueType);
            if (getBuildSdkInt() >= 3) {
                this.inputField.setInputType(inputType);
            }
        }
        // On the full pass only, this attaches the check-box and type-spinner listeners, loads the
        // type entries from an array resource and adds the text watcher, so each is set up once
        // per reset.
        if ((dirty & 0x200L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener);
            CustomSpinner spinner = this.secondField;
            InternalViewUtil.setEntries(spinner, 2130903056, spinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondField, this.selectionListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, this.textListener);
        }
        // Options are rebuilt when field 193 or the block changes; with no block they are null.
        if ((dirty & 0x211L) != 0L) {
            BindingUtils.setSpinnerItems(this.firstField, options);
        }
        if ((dirty & 0x221L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.firstField, operatorIndex);
        }
        if ((dirty & 0x201L) != 0L) {
            this.firstField.optionSelectedListener = pickListener;
            this.button.setOnClickListener(buttonListener);
        }
        if ((dirty & 0x205L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirty & 0x209L) != 0L) {
            this.textView.setTextColor(labelColor);
        }
        if ((dirty & 0x202L) != 0L) {
            this.root.setVisibility(rootVisibility);
        }
        // Rewritten when the block is replaced or field 333 is reported.
        if ((dirty & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, text);
        }
    }

    /**
     * Forwards a button click to the block's loadOptions; item is assigned in t() before this
     * handler is attached to the button.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ParameterBlock item;

        public ClickHandler() {
            super();
        }

        @Override
        public final void onClick(View pane) {
            this.item.loadOptions();
        }
    }

    /**
     * Forwards an operator pick to setOperator on the current block; despite its name, the field
     * holds the block and not a callback.
     */
    public static final class ItemClickListener implements CustomSpinner.OnOptionSelectedListener {
        public ParameterBlock onItemClick;

        public ItemClickListener() {
            super();
        }

        @Override
        public final void onSelected(View view, Object item, int position) {
            this.onItemClick.setOperator(item);
        }
    }
}
