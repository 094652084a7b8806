/*
 * Binds one comparison item to a form row made of a checkbox, three spinners, a text field, a
 * label and a button, and writes user edits back into the item. Setters and property-change
 * callbacks only OR bits into dirtyFlags under the object lock. t() takes and clears those bits in
 * one locked step, derives each value from the item, and touches only the views whose mask was
 * hit. Bit 0x2000, set by D(), is part of every mask, so the pass after D() rebinds every view and
 * installs the inverse listeners.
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
import com.obrimex.mobile.customview.CustomSpinner;

import app.api2.UserSessionApi;
import app.detail.ComparisonBlock;
import app.detail.ConditionBase;
import app.photo.DialogSpinner;
import app.model7.OperandType;
import app.model7.WidgetType;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import formelement.BaseElement;
import formelement.RadioGroupElement;
import app.input.InputTypeHelper;
import view.TextFormatter;

import java.util.ArrayList;
import java.util.Objects;

public final class FormItemBinding2 extends CheckBoxFormBinding {
    /**
     * These inverse listeners are created once per binding and read mItem when they fire, so they
     * follow item changes without being reattached.
     */
    public final CheckedListener onCheckedListener;
    public final SpinnerListener onSpinnerListener;
    public final SecondSpinnerListener onSecondSpinnerListener;
    public final TextListener onTextListener;
    /**
     * Pending-change bits: 0x1 is the whole item, 0x2 the checked flag, 0x4 to 0x1000 one per
     * watched item property, and 0x2000 a full rebind. t() also ORs higher bits into its local
     * copy to steer later branches.
     */
    public long dirtyFlags;
    /**
     * Maps one view id to slot 9 of the ten-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public ClickHandler clickHandler;
    public ItemHolder itemHolder;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputText;

    static {
        VIEW_ID_MAP.put(2131296681, 9);
    }

    public FormItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, VIEW_ID_MAP));
    }

    /**
     * Slots 1 to 5, 7 and 8 go to the parent's view fields, and slots 0 and 6 go to the root
     * layout and input field. All tags are cleared and every field is set before D() requests the
     * first full rebind.
     */
    private FormItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArray) {
        super(dataBindingComponent, view, (AppCompatCheckBox)objArray[8], (CustomSpinner)objArray[3], (CustomSpinner)objArray[4], (CustomSpinner)objArray[7], (TextInputLayout)objArray[5], (AppCompatTextView)objArray[1], (MaterialButton)objArray[2]);
        this.onCheckedListener = new CheckedListener();
        this.onSpinnerListener = new SpinnerListener();
        this.onSecondSpinnerListener = new SecondSpinnerListener();
        this.onTextListener = new TextListener();
        this.dirtyFlags = -1;
        AppCompatCheckBox appCompatCheckBox = this.checkBox;
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArray[9];
        appCompatCheckBox.setTag((Object)null);
        this.firstField.setTag((Object)null);
        this.secondField.setTag((Object)null);
        this.thirdField.setTag((Object)null);
        this.fieldLayout.setTag((Object)null);
        this.labelView.setTag((Object)null);
        this.submitButton.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout) objArray[0]).setTag((Object)null);
        (this.inputText = (TextInputEditText) objArray[6]).setTag((Object)null);
        this.R(view);
        this.D();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.M();
    }

    @Override
    public boolean K(final int n, final int n2, final Object o) {
        if (n != 0) {
            return false;
        }
        return this.onChildChanged((ComparisonBlock) o, n2);
    }

    @Override
    public boolean T(final int n, final Object o) {
        if (280 == n) {
            this.mChecked = (Boolean) o;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            s(280);
            this.M();
            return true;
        } else if (342 == n) {
            this.setItem((ComparisonBlock) o);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 0x1, which is in every item mask of t() but not the root-visibility mask 0x2002. A
     * new item therefore recomputes every item-derived view and leaves the root's visibility
     * alone.
     */
    public final void setItem(ComparisonBlock comparisonBlock) {
        this.W(0, comparisonBlock);
        this.mItem = comparisonBlock;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        s(342);
        this.M();
    }

    /**
     * Maps a changed property id to its own bit; id 0 means the whole item changed and sets 0x1,
     * and unknown ids return false. Example: id 226 sets 0x400, so the next t() only reparses the
     * text into the third spinner's position.
     */
    private boolean onChildChanged(ComparisonBlock comparisonBlock, int n2) {
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (n2 == 135) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (n2 == 184) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (n2 == 193) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
        } else if (n2 == 271) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
        } else if (n2 == 203) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
        } else if (n2 == 95) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else if (n2 == 333) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
        } else if (n2 == 225) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
        } else if (n2 == 226) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
        } else if (n2 == 224) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
        } else {
            if (n2 != 47) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
        }
        return true;
    }

    @Override
    public void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean mChecked = this.mChecked;
        ComparisonBlock item = this.mItem;
        // The root is VISIBLE (0) when the checked flag is true. A null flag unboxes to false and
        // makes it GONE (8).
        long dirtyFlags2 = dirtyFlags & 0x2002L;
        int visibility;
        if (dirtyFlags2 != 0L) {
            boolean b = safeUnbox(mChecked);
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= (b ? 134217728L : 67108864L);
            }
            if (b) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        } else {
            visibility = 0;
        }
        ItemHolder holder;
        ClickHandler handler;
        boolean checked;
        ArrayList radioOptions;
        int labelColor;
        int firstFieldVisibility;
        boolean isEditTextField;
        int inputType;
        String value;
        int editVisibility;
        String value2;
        ArrayList operatorOptions;
        int operatorIndex;
        int thirdFieldVisibility;
        int textIndex;
        int toVal;
        // Bit 0x2000 forces a full rebind; the low bits mark single item properties as changed.
        if ((dirtyFlags & 0x3FFDL) != 0L) {
            // This item section is skipped when only bit 0x2 is pending. A value that
            // Utils2.isBlank reports as blank labels the row "None". With no host, or no source
            // found for the value, the label is a string resource; otherwise it is the source's
            // key.
            if ((dirtyFlags & 0x2005L) != 0L && item != null) {
                if (Utils2.isBlank(item.value)) {
                    value = "None";
                } else {
                    final UserSessionApi host = item.host;
                    BaseElement source;
                    if (host == null) {
                        source = null;
                    } else {
                        source = host.findSource(item.value);
                    }
                    if (source == null) {
                        value = item.context.getString(2131952215);
                    } else {
                        value = source.getKeyOrEmpty();
                    }
                }
            } else {
                value = null;
            }
            // Each holder is created the first time it is needed and then reused; later passes
            // only swap its item reference.
            if ((dirtyFlags & 0x2001L) != 0L && item != null) {
                holder = this.itemHolder;
                if (holder == null) {
                    holder = new ItemHolder();
                    this.itemHolder = holder;
                }
                holder.item = item;
                handler = this.clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickHandler = handler;
                }
                handler.item = item;
            } else {
                holder = null;
                handler = null;
            }
            if ((dirtyFlags & 0x2101L) != 0L && item != null) {
                value2 = item.text;
            } else {
                value2 = null;
            }
            if ((dirtyFlags & 0x2021L) != 0L && item != null) {
                operatorIndex = item.findOperatorIndex();
            } else {
                operatorIndex = 0;
            }
            if ((dirtyFlags & 0x3001L) != 0L && item != null) {
                checked = item.negated;
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x2401L) != 0L && item != null) {
                // Null or non-numeric text makes parseInt throw, and the catch falls back to
                // position 0. For example, "2" selects index 2 and "abc" selects index 0.
                try {
                    textIndex = Integer.parseInt(item.text);
                } catch (Exception ex) {
                    textIndex = 0;
                }
            } else {
                textIndex = 0;
            }
            // The list starts empty, so a non-radio item clears the third spinner. Options are
            // copied only when the host finds a source for the value and that source is a radio
            // group element.
            if ((dirtyFlags & 0x2201L) != 0L && item != null) {
                radioOptions = new ArrayList<>();
                if (item.isRadioGroupField()) {
                    final UserSessionApi host2 = item.host;
                    BaseElement source2;
                    if (host2 == null) {
                        source2 = null;
                    } else {
                        source2 = host2.findSource(item.value);
                    }
                    if (source2 != null && source2.getViewType() == WidgetType.RADIOGROUP) {
                        radioOptions.addAll(((RadioGroupElement)source2).getOptions());
                    }
                }
            } else {
                radioOptions = null;
            }
            // When the item can select a default, the first spinner is hidden and the label takes
            // one color resource. A null item counts as false, which keeps the spinner visible.
            long defaultFlags = dirtyFlags & 0x2009L;
            if (defaultFlags != 0L) {
                boolean canSelectDefault;
                if (item != null) {
                    canSelectDefault = item.canSelectDefault();
                } else {
                    canSelectDefault = false;
                }
                if (defaultFlags != 0L) {
                    dirtyFlags |= (canSelectDefault ? 8519680L : 4259840L);
                }
                labelColor = getColorFromResource(this.labelView, canSelectDefault ? 2131099712 : 2131099710);
                firstFieldVisibility = canSelectDefault ? 8 : 0;
            } else {
                firstFieldVisibility = 0;
                labelColor = 0;
            }
            if ((dirtyFlags & 0x2011L) != 0L && item != null) {
                operatorOptions = item.buildOptions();
            } else {
                operatorOptions = null;
            }
            // The third spinner is shown only for radio group items and is GONE otherwise.
            long radioFlags = dirtyFlags & 0x2801L;
            if (radioFlags != 0L) {
                boolean isRadioGroupField;
                if (item != null) {
                    isRadioGroupField = item.isRadioGroupField();
                } else {
                    isRadioGroupField = false;
                }
                if (radioFlags != 0L) {
                    dirtyFlags |= (isRadioGroupField ? 536870912L : 268435456L);
                }
                if (isRadioGroupField) {
                    thirdFieldVisibility = 0;
                } else {
                    thirdFieldVisibility = 8;
                }
            } else {
                thirdFieldVisibility = 0;
            }
            // The value type's number sets both the second spinner's position and the text field's
            // input type; a null item or a null type gives 0.
            if ((dirtyFlags & 0x2041L) != 0L) {
                final OperandType valueType;
                if (item != null && (valueType = item.valueType) != null) {
                    toVal = valueType.getVal();
                } else {
                    toVal = 0;
                }
                inputType = InputTypeHelper.toInputType(toVal);
            } else {
                toVal = 0;
                inputType = 0;
            }
            // An edit-text item adds 0x200000 to the local flags, which turns on the value-type
            // check for the checkbox further down. editVisibility shows or hides the second
            // spinner and the text layout together.
            if ((dirtyFlags & 0x20C1L) != 0L) {
                if (item != null) {
                    isEditTextField = item.isEditTextField();
                } else {
                    isEditTextField = false;
                }
                if ((dirtyFlags & 0x2081L) != 0L) {
                    dirtyFlags |= (isEditTextField ? 524288L : 262144L);
                }
                if ((dirtyFlags & 0x20C1L) != 0L) {
                    if (isEditTextField) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2081L) != 0L) {
                    editVisibility = isEditTextField ? 0 : 8;
                } else {
                    editVisibility = 0;
                }
            } else {
                editVisibility = 0;
                isEditTextField = false;
            }
        } else {
            inputType = 0;
            firstFieldVisibility = 0;
            labelColor = 0;
            checked = false;
            textIndex = 0;
            editVisibility = 0;
            holder = null;
            radioOptions = null;
            handler = null;
            operatorOptions = null;
            operatorIndex = 0;
            thirdFieldVisibility = 0;
            toVal = 0;
            value2 = null;
            isEditTextField = false;
            value = null;
        }
        // This runs only for edit-text items. toVal is read again because it is still 0 here when
        // bit 0x40 was not dirty, for example when only bit 0x80 changed. A non-string type sets
        // 0x4000 so the reference test can run.
        long stringTypeFlags = dirtyFlags & 0x200000L;
        boolean isStringType;
        if (stringTypeFlags != 0L) {
            final int val = OperandType.STRING.getVal();
            this.W(0, item);
            if (item != null) {
                final OperandType valueType2 = item.valueType;
                if (valueType2 == null) {
                    toVal = 0;
                } else {
                    toVal = valueType2.getVal();
                }
            }
            isStringType = toVal == val;
            if (stringTypeFlags != 0L) {
                if (isStringType) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
        } else {
            isStringType = false;
        }
        // Example: an edit-text item of REFERENCE type is not STRING, so 0x4000 is set, this test
        // passes, and the checkbox becomes visible.
        final boolean isReferenceType = (dirtyFlags & 0x4000L) != 0L && toVal == OperandType.REFERENCE.getVal();
        boolean showCheckBox;
        if ((dirtyFlags & 0x200000L) != 0L) {
            showCheckBox = isStringType || isReferenceType;
        } else {
            showCheckBox = false;
        }
        // Whatever the value type, a non-edit-text item hides the checkbox here.
        long checkBoxFlags = dirtyFlags & 0x20C1L;
        int checkBoxVisibility;
        if (checkBoxFlags != 0L) {
            if (!isEditTextField) {
                showCheckBox = false;
            }
            if (checkBoxFlags != 0L) {
                dirtyFlags |= (showCheckBox ? 33554432L : 16777216L);
            }
            checkBoxVisibility = showCheckBox ? 0 : 8;
        } else {
            checkBoxVisibility = 0;
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x20C1L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // Listeners and the second spinner's fixed entries are installed only when 0x2000 is set,
        // so ordinary item changes do not reattach them. The entries are in place before that
        // spinner's position is selected below.
        if ((dirtyFlags & 0x2000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.onCheckedListener);
            CustomSpinner spinner = this.secondField;
            TextFormatter.setEntries(spinner, 2130903056, spinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondField, this.onSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.thirdField, this.onSecondSpinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.inputText, this.onTextListener);
        }
        // The option list is replaced before the operator position is selected, so the position
        // indexes the new list.
        if ((dirtyFlags & 0x2011L) != 0L) {
            BindingUtils.setSpinnerItems(this.firstField, operatorOptions);
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.firstField, operatorIndex);
        }
        if ((dirtyFlags & 0x2001L) != 0L) {
            this.firstField.onItemPickedListener = holder;
            this.submitButton.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            this.firstField.setVisibility(firstFieldVisibility);
            this.labelView.setTextColor(labelColor);
        }
        // The second spinner's position is the value type's number, the reverse of
        // SpinnerListener, which passes the picked position to setValueType. The input type is
        // applied only when the reported SDK level is at least 3.
        if ((dirtyFlags & 0x2041L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.secondField, toVal);
            if (getBuildSdkInt() >= 3) {
                this.inputText.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            this.secondField.setVisibility(editVisibility);
            this.fieldLayout.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            BindingUtils.setSpinnerItems(this.thirdField, radioOptions);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.thirdField, textIndex);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            this.thirdField.setVisibility(thirdFieldVisibility);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, value);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.inputText, value2);
        }
    }

    /**
     * Copies the checkbox state into the item's negated flag, writing only when it differs; it
     * does nothing when no item is bound.
     */
    public class CheckedListener implements InverseBindingListener {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            ConditionBase c = mItem;
            if (c != null && c.negated != checked) {
                c.negated = checked;
            }
        }
    }

    /**
     * Passes the second spinner's position to the item as its value type on every call, even when
     * the position has not changed.
     */
    public class SpinnerListener implements InverseBindingListener {
        @Override
        public void onChange() {
            final int selectedItemPosition = secondField.getSelectedItemPosition();
            ConditionBase c = mItem;
            if (c != null) {
                c.setValueType(selectedItemPosition);
            }
        }
    }

    /**
     * Stores the third spinner's position as decimal text, so position 2 becomes "2", which t()
     * parses back into the selection. Equal text is skipped, so refreshLabel runs only on a real
     * change.
     */
    public class SecondSpinnerListener implements InverseBindingListener {
        @Override
        public void onChange() {
            final int selectedItemPosition = thirdField.getSelectedItemPosition();
            ComparisonBlock comparisonBlock = mItem;
            if (comparisonBlock != null && !Objects.equals(comparisonBlock.text, String.valueOf(selectedItemPosition))) {
                comparisonBlock.text=String.valueOf(selectedItemPosition);
                comparisonBlock.refreshLabel();
            }
        }
    }

    /**
     * Sends the field's current text to the item on every change, with no equality check.
     */
    public class TextListener implements InverseBindingListener {
        @Override
        public void onChange() {
            final String textString = TextViewBindingAdapter.getTextString(inputText);
            ConditionBase c = mItem;
            if (c != null) {
                c.setText(textString);
            }
        }
    }

    /**
     * Forwards a value picked in the first spinner's dialog to the item as its operator. t() sets
     * item before attaching the holder, and attaches null instead when no item is bound.
     */
    public static class ItemHolder implements DialogSpinner.OnItemPickedListener
    {
        public ComparisonBlock item;

        @Override
        public void onItemPicked(int n, View view, Object value) {
            this.item.setOperator(value);
        }
    }

    /**
     * Asks the item to load its options when the button is clicked. As with ItemHolder, t() sets
     * item before attaching this handler.
     */
    public static class ClickHandler implements View.OnClickListener
    {
        public ComparisonBlock item;

        @Override
        public void onClick(final View view) {
            this.item.loadOptions();
        }
    }
}
