/*
 * Binds an OptionPickerController to an editing form. A check box mirrors the enabled state of the
 * item's flavorAction, a text field mirrors its title, and two included bindings receive the
 * item's presenter and the item itself. Setters and change notices set bits in mDirtyFlags. t()
 * takes and clears them, updates this form's views, pushes values into the includes, then lets
 * each include run its own pass. C(), D() and O() forward to both includes, so pending work and
 * the lifecycle owner are shared across the tree, and two inverse listeners carry user edits back
 * to the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import app.action.Action;
import app.detail.OptionPickerController;
import app.model3.ItemScreen;
import app.player.MenuPresenter;
import com.obrimex.mobile.customview.AmountInputView;
import view.TextAppearanceHelper;

/**
 * mDirtyFlags bits: 0x1 presenter field 0 changed, 0x2 status binding field 0, 0x4 item replaced
 * or its field 0, 0x8 item field 83, 0x10 item field 89, 0x20 full rebind from D(). The masks in
 * t() are 0x25 for the presenter, 0x34 for the check box, 0x2c for the title, 0x24 for mboundView5
 * and 0x20 for one-time setup.
 */
public final class EditorFormBinding extends BaseEditorFormBinding {

    /**
     * Seven binding slots; the include entries below fill slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // writes the check box state back to the item's action
    public final InverseBindingListener checkFieldListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BaseEditorFormBinding binding = EditorFormBinding.this;
            boolean checked = binding.checkBox.isChecked();
            OptionPickerController item = binding.item;
            if (item != null) {
                Action action = item.flavorAction;
                // Writes only when an action exists and its state differs from the box; with no
                // flavorAction, ticking the box changes nothing in the item.
                if (action != null && !Boolean.valueOf(action.isEnabled()).equals(checked)) {
                    item.flavorAction.setEnabled(checked);
                }
            }
        }
    };
    // writes the entered text back to the item's title
    public final InverseBindingListener textFieldListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditorFormBinding binding = EditorFormBinding.this;
            // Every text change is written to the item's title, with no comparison against the
            // current title.
            String text = TextViewBindingAdapter.getTextString(binding.inputField);
            ItemScreen item = binding.item;
            if (item != null) {
                item.setItemTitle(text);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final TextButtonBinding mboundView5;
    public final TextInputEditText inputField;

    static {
        // Both layouts are included under the view in slot 1 and land in slots 5 and 6 of the
        // bindings array.
        sIncludes.setIncludes(1,
            new String[] {"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "udqwtwgytvilafpcfafxvmliiolf"},
            new int[] {5, 6},
            new int[] {2131493056, 2131493083});
    }

    public EditorFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private EditorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the check box, slot 2 the amount view and slot 6 the included TitleItemBinding
        // handed to the base class; slot 3 becomes inputField and slot 5 the other include.
        super(bindingComponent, root, (MaterialCheckBox) bindings[4], (AmountInputView) bindings[2],
                (TitleItemBinding) bindings[6]);
        checkBox.setTag(null);
        labelView.setTag(null);
        if (mboundView3 != null) {
            mboundView3.r = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        mboundView5 = (TextButtonBinding) bindings[5];
        if (mboundView5 != null) {
            mboundView5.r = this;
        }
        inputField = (TextInputEditText) bindings[3];
        inputField.setTag(null);
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView5.C()) {
            return true;
        }
        if (mboundView3.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        mboundView5.D();
        mboundView3.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeAdapterHost(fieldId);
            case 1:
                return onChangeStatusBinding(fieldId);
            case 2: {
                boolean changed = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else if (fieldId == 83) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else if (fieldId == 89) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        mboundView5.O(lifecycleOwner);
        mboundView3.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            OptionPickerController item = (OptionPickerController) variable;
            W(2, item);
            this.item = item;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            s(342);
            M();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts only change id 0 from the status binding.
     */
    public final boolean onChangeStatusBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAdapterHost(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The flags were swapped out under the lock before any view is touched, so later notices
        // start a fresh set.
        OptionPickerController item = this.item;
        boolean actionEnabled = false;
        MenuPresenter adapterHost = null;
        String itemTitle;
        if ((0x3dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x25L) != 0L) {
                if (item != null) {
                    adapterHost = item.presenter;
                } else {
                    adapterHost = null;
                }
                // The presenter is passed again under local id 0 whenever the item or the
                // presenter changes, so K's case 0 follows the presenter of the current item; it
                // is null when no item is bound.
                W(0, adapterHost);
            } else {
                adapterHost = null;
            }
            if ((dirtyFlags & 0x34L) != 0L && item != null) {
                Action action = item.flavorAction;
                if (action != null) {
                    // The box shows unchecked when there is no item or no flavorAction.
                    actionEnabled = action.isEnabled();
                }
            }
            itemTitle = (dirtyFlags & 0x2cL) != 0L && item != null ? item.getItemTitle() : null;
        } else {
            itemTitle = null;
        }
        if ((0x34L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, actionEnabled);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // Text appearance, the include's title and both inverse listeners are set only on a
            // full rebind.
            CompoundButtonBindingAdapter.setListeners(checkBox, checkFieldListener);
            TextAppearanceHelper.setTextAppearanceRes(labelView, 2131952235);
            mboundView3.setTitle(l.getResources().getString(2131953033));
            TextViewBindingAdapter.setTextWatcher(inputField, textFieldListener);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            mboundView3.setItem(adapterHost);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            mboundView5.setInfo(item);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(inputField, itemTitle);
        }
        // Both includes run their pass at the end of every pass here, even when no flag of this
        // form was set, after receiving any new values above.
        mboundView5.u();
        mboundView3.u();
    }
}
