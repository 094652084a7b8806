/*
 * Binds a FunctionCondition, given as variable 342 through setItem, and a Boolean given as
 * variable 280, to a condition editor row. t() fills the function spinner and name, the
 * operand-type spinner, the value field and the negation check box, and hides the whole row unless
 * the Boolean is true. User input comes back through three inverse listeners and two small handler
 * classes that hold the current condition. K turns notifications from the condition, its editor
 * adapter and the header cell into dirtyFlags bits. t() copies and clears those bits under the
 * lock, and bit 0x800, set by D, forces a full pass that also installs the listeners and the type
 * spinner's entries.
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
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.adapter.ItemListAdapter;
import app.api2.UserSessionApi;
import app.detail.ConditionBase;
import app.detail.FunctionCondition;
import app.action.FunctionAction;
import app.input.InputTypeHelper;
import app.model7.OperandType;
import app.photo.DialogSpinner;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import view.TextFormatter;
import com.obrimex.mobile.customview.CustomSpinner;

public final class ItemDetailBinding extends ItemDetailBaseBinding {

    /**
     * Eleven slots, the same count as mapBindings; the single include fills slot 7 inside the root
     * view at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Three id-only views map to slots 8, 9 and 10. Slot 10 goes to the base class as a
     * TextInputLayout, and the other two become locals in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Both handlers are created lazily in t() and then reused; only their condition field is
     * swapped when the bound condition changes.
     */
    public ItemCallback itemCallback;
    public ClickHandler clickHandler;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputEdit;
    public final InverseBindingListener checkedListener;
    public final InverseBindingListener spinnerListener;
    public final InverseBindingListener textListener;
    /**
     * Bit layout: 0x1 is the editor adapter, 0x2 the header, 0x4 a replaced condition, 0x8 the
     * Boolean, 0x10 through 0x400 single condition properties, and 0x800 a full refresh.
     */
    public long dirtyFlags;


    static {
        sIncludes.setIncludes(0, new String[]{"ucwppionvdxknvjiwgwkugafawhqdmdqkxki"}, new int[]{7}, new int[]{2131493052});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296666, 8);
        sViewsWithIds.put(2131296660, 9);
        sViewsWithIds.put(2131296664, 10);
    }


    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (ActionCell) os[7], (AppCompatCheckBox) os[6], (CustomSpinner) os[3], (CustomSpinner) os[4], (TextInputLayout) os[10], (AppCompatTextView) os[1], (MaterialButton) os[2]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checked = conditionCheckBox.isChecked();
                ConditionBase base = condition;
                // Skips the write when negated already matches the box, so the value t() puts into
                // the box is not written back.
                if (base != null && base.negated != checked) {
                    base.negated = checked;
                }
            }
        };
        this.spinnerListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The raw selected position goes to setValueType with no equality check, unlike
                // the check box listener.
                int selectedItemPosition = typeSpinner.getSelectedItemPosition();
                ConditionBase base = condition;
                if (base != null) {
                    base.setValueType(selectedItemPosition);
                }
            }
        };
        this.textListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(inputEdit);
                ConditionBase base = condition;
                if (base != null) {
                    base.setText(text);
                }
            }
        };
        // D() at the end of the constructor replaces this with 0x800 alone.
        dirtyFlags = -1L;
        AppCompatTextView compare = (AppCompatTextView) os[9];
        AppCompatTextView value = (AppCompatTextView) os[8];
        ViewDataBinding binding = headerBinding;
        if (binding != null) binding.r = this;
        conditionCheckBox.setTag(null);
        functionSpinner.setTag(null);
        typeSpinner.setTag(null);
        functionNameText.setTag(null);
        this.functionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.inputEdit = (TextInputEditText) os[5];
        this.inputEdit.setTag(null);
        R(root);
        D();
    }


    /**
     * Returns true when own bits are pending, otherwise whatever headerBinding.C() returns.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.C()) {
            return true;
        }
        return false;
    }


    /**
     * Sets only 0x800, which every mask in t() contains, so the next pass recomputes everything
     * and installs the listeners; headerBinding gets D() as well.
     */
    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        headerBinding.D();
        M();
    }


    /**
     * Local ids: 0 is the editor adapter, 1 the header cell, 2 the condition. Example: property
     * 271 of the condition sets 0x80, and mask 0x884 turns that into a new findOperatorIndex()
     * selection. Unknown properties return false.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object obj) {
        boolean result = true;
        switch (localFieldId) {
            case 0:
                ItemListAdapter adapter = (ItemListAdapter) obj;
                return onChangeState(fieldId);

            case 1:
                ActionCell actionCell = (ActionCell) obj;
                return onChangeHeader(fieldId);

            case 2:
                FunctionCondition condition = (FunctionCondition) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else if (fieldId == 135) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                } else if (fieldId == 184) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                } else if (fieldId == 193) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                } else if (fieldId == 271) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                } else if (fieldId == 203) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                } else if (fieldId == 333) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                } else if (fieldId == 47) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                } else {
                    result = false;
                }
                return result;

            default:
                return false;
        }
    }


    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        headerBinding.O(lifecycleOwner);
    }


    /**
     * Variable 280 stores the Boolean and sets 0x8, which only the root-visibility mask 0x808
     * tests. Variable 342 goes through setItem, and other ids return false.
     */
    @Override
    public final boolean T(int variableId, Object value) {
        if (280 == variableId) {
            checkedValue = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            s(280);
            M();
            return true;
        } else if (342 == variableId) {
            setItem((FunctionCondition) value);
            return true;
        }
        return false;
    }


    /**
     * A whole-object change of the header cell sets 0x2, and any other property id is left
     * unclaimed.
     */
    public final boolean onChangeHeader(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeState(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Registers the new condition with W as object 2 before storing it, then sets 0x4, which every
     * condition mask contains, so each condition-backed view refreshes.
     */
    public final void setItem(FunctionCondition item) {
        W(2, item);
        condition = item;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        s(342);
        M();
    }


    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean checked = checkedValue;
        FunctionCondition condition = this.condition;
        // STRING's value is fetched only when the type mask is hit; it is compared only inside the
        // branch guarded by that same mask.
        int stringType = (flags & 0x904L) != 0 ? OperandType.STRING.getVal() : 0;
        long rootFlags = flags & 0x808L;
        int rootVisibility;
        // safeUnbox turns a null Boolean into false, so the row stays hidden (8) until variable
        // 280 is set to true.
        if (rootFlags != 0) {
            boolean shown = safeUnbox(checked);
            if (rootFlags != 0) {
                flags |= shown ? 524288L : 262144L;
            }
            if (!shown) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        ArrayList items = null;
        int checkBoxShown = 1;
        String functionName;
        ItemCallback callback;
        ClickHandler handler;
        int index;
        boolean enabled;
        int color;
        ItemListAdapter itemList;
        int inputType;
        int typeVal;
        int isString;
        String actionText;
        // 0xff5 leaves out 0x2 and 0x8, so a header or Boolean change on its own skips every
        // condition read below.
        if ((flags & 0xff5L) != 0) {
            if ((flags & 0x814L) != 0 && condition != null) {
                // Example: a value that Utils2.isEmpty accepts shows "None". A value the host
                // resolves shows that function's name, and an unresolved value or a null host
                // shows a string resource from the condition's context.
                if (Utils2.isEmpty(condition.value)) {
                    functionName = "None";
                } else {
                    UserSessionApi api = condition.host;
                    FunctionAction function;
                    if (api == null) {
                        function = null;
                    } else {
                        function = api.findCookie(condition.value);
                    }
                    functionName = function == null ? condition.context.getString(2131952169) : function.getName();
                }
            } else {
                functionName = null;
            }
            // The handlers are filled only when there is a condition; otherwise both stay null,
            // and the spinner and button listeners are set to null further down.
            if ((flags & 0x804L) != 0 && condition != null) {
                callback = this.itemCallback;
                if (callback == null) {
                    callback = new ItemCallback();
                    this.itemCallback = callback;
                }
                callback.condition = condition;
                handler = this.clickHandler;
                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickHandler = handler;
                }
                handler.condition = condition;
            } else {
                handler = null;
                callback = null;
            }
            if ((flags & 0xa04L) != 0 && condition != null) {
                actionText = condition.text;
            } else {
                actionText = null;
            }
            index = (flags & 0x884L) != 0 && condition != null ? condition.findOperatorIndex() : 0;
            enabled = (flags & 0xc04L) != 0 && condition != null ? condition.negated : false;
            long colorFlags = flags & 0x824L;
            // When canSelectDefault() returns false the name text gets one color resource; when it
            // returns true, or there is no condition, it gets the other.
            if (colorFlags != 0) {
                boolean valid;
                if (condition != null) {
                    valid = !condition.canSelectDefault();
                } else {
                    valid = false;
                }
                if (colorFlags != 0) {
                    flags |= valid ? 8192L : 4096L;
                }
                color = getColorFromResource(this.functionNameText, valid ? 2131099712 : 2131099710);
            } else {
                color = 0;
            }
            // Passes the editor adapter to W as object 0, the id that K maps to ItemListAdapter,
            // and mask 0x805 later hands it to the header binding.
            if ((flags & 0x805L) != 0) {
                if (condition != null) {
                    itemList = condition.editor;
                } else {
                    itemList = null;
                }
                inputType = 0;
                W(0, itemList);
            } else {
                inputType = 0;
                itemList = null;
            }
            if ((flags & 0x844L) != 0 && condition != null) {
                items = condition.buildOptions();
            }
            long typeFlags = flags & 0x904L;
            // A null condition or a null valueType counts as type value 0. The value selects the
            // type spinner position and, through InputTypeHelper, sets the edit field's input
            // type.
            if (typeFlags != 0) {
                OperandType operandType;
                if (condition != null && (operandType = condition.valueType) != null) {
                    typeVal = operandType.getVal();
                } else {
                    typeVal = 0;
                }
                if (typeVal == stringType) {
                    isString = 1;
                } else {
                    isString = 0;
                }
                inputType = InputTypeHelper.getInputType(typeVal);
                if (typeFlags != 0) {
                    if (isString != 0) {
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
            } else {
                typeVal = 0;
                isString = 0;
            }
        } else {
            inputType = 0;
            items = null;
            handler = null;
            itemList = null;
            actionText = null;
            functionName = null;
            callback = null;
            typeVal = 0;
            enabled = false;
            color = 0;
            isString = 0;
            index = 0;
        }
        int isReference;
        // 0x4000 is set above only when the type mask was hit and the operand is not a string.
        // Example: a REFERENCE operand gives isString 0, isReference 1 and checkBoxShown 1, so
        // visibility 0. A type matching neither string nor reference gives visibility 8.
        if ((flags & 0x4000L) != 0 && typeVal == OperandType.REFERENCE.getVal()) {
            isReference = 1;
        } else {
            isReference = 0;
        }
        long visibilityFlags = flags & 0x904L;
        int checkBoxVisibility;
        if (visibilityFlags != 0) {
            // The check box is shown for string and reference operands only.
            if (isString == 0) {
                checkBoxShown = isReference;
            }
            if (visibilityFlags != 0) {
                flags |= checkBoxShown != 0 ? 131072L : 65536L;
            }
            checkBoxVisibility = checkBoxShown != 0 ? 0 : 8;
        } else {
            checkBoxVisibility = 0;
        }
        if ((flags & 0x805L) != 0) {
            headerBinding.setModel(itemList);
        }
        if ((flags & 0xc04L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.conditionCheckBox, enabled);
        }
        if ((flags & 0x904L) != 0) {
            this.conditionCheckBox.setVisibility(checkBoxVisibility);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.typeSpinner, typeVal);
            if (getBuildSdkInt() >= 3) {
                this.inputEdit.setInputType(inputType);
            }
        }
        // Listeners and the type spinner's entries come only with a full refresh; the entries are
        // loaded from an array resource before the selection listener is attached.
        if ((flags & 0x800L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.conditionCheckBox, this.checkedListener);
            CustomSpinner spinner = this.typeSpinner;
            TextFormatter.setEntries(spinner, 2130903056, spinner);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, this.spinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, this.textListener);
        }
        if ((flags & 0x844L) != 0) {
            BindingUtils.setSpinnerItems(this.functionSpinner, items);
        }
        if ((flags & 0x884L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.functionSpinner, index);
        }
        // Reattaching here points both views at the current handler objects, or at null when there
        // is no condition.
        if ((flags & 0x804L) != 0) {
            this.functionSpinner.onItemPickedListener = callback;
            this.functionButton.setOnClickListener(handler);
        }
        if ((flags & 0x814L) != 0) {
            TextViewBindingAdapter.setText(this.functionNameText, functionName);
        }
        if ((flags & 0x824L) != 0) {
            this.functionNameText.setTextColor(color);
        }
        if ((flags & 0x808L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((flags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, actionText);
        }
        headerBinding.u();
    }

    /**
     * Passes the picked object to setOperator; t() sets condition before it attaches this listener
     * to the spinner.
     */
    public static final class ItemCallback implements DialogSpinner.OnItemPickedListener {
        public FunctionCondition condition;

        @Override
        public final void onItemPicked(int i, View view, Object o) {
            condition.setOperator(o);
        }
    }

    /**
     * Any click on functionButton asks the current condition to load its options.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public FunctionCondition condition;

        @Override
        public final void onClick(View view) {
            condition.loadOptions();
        }
    }
}
