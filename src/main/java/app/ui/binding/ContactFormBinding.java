/*
 * Binds a ToggleController, set through T as variable 342, to a contact-style form. t() reads the
 * controller's action and properties into the text fields, the check box, the radio buttons and
 * the visibility of the inputs, and the inverse listeners and click callbacks write user edits
 * back. K maps each observed object and property to one bit of dirtyFlags. t() takes and clears
 * those bits under the object's lock and refreshes only the views whose mask meets them. Bit 0x200
 * is the full-refresh bit set by D, and only that bit installs the listeners; two included
 * bindings are checked, reset and driven alongside this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.action.Action;
import app.action.ForLoopAction;
import callback.ClickCallback;
import app.capture2.BooleanSettingHolder;
import app.detail.ToggleController;
import app.view.TextAppearanceHelper;
import com.obrimex.mobile.customview.AmountInputView;

public final class ContactFormBinding extends ContactFormBaseBinding implements ClickCallback.ClickHandler {

    /**
     * Sized for 17 bound slots, the same count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps two view ids that have no bindings to slots 15 and 16, which the constructor casts to a
     * text view and a radio group.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextButtonBinding includedBinding;
    public final TextInputEditText nameEdit;
    public final TextInputEditText emailEdit;
    public final RadioButton maleRadio;
    public final RadioButton femaleRadio;
    public final TextInputEditText addressEdit;
    public final TextInputEditText noteEdit;
    /**
     * Each inverse listener reads controller at call time and does nothing when it, or the action
     * it needs, is null.
     */
    public final InverseBindingListener checkListener;
    public final InverseBindingListener nameListener;
    public final InverseBindingListener phoneListener;
    public final InverseBindingListener addressListener;
    public final InverseBindingListener noteListener;
    /**
     * Callback ids 2 and 1 are dispatched back to _internalCallbackOnClick on this binding.
     */
    public final ClickCallback femaleClick;
    public final ClickCallback maleClick;
    /**
     * Holds one bit per observed source or property, plus 0x200 for a full refresh; outside the
     * constructor every access is inside synchronized(this).
     */
    public long dirtyFlags;


    static {
        // The includes sit inside the view at slot 1 and fill slots 13 and 14: os[13] becomes
        // includedBinding, and os[14] goes to the base constructor as an InputFieldBinding4.
        sIncludes.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "hucmflwdcqgnraohpbmvtxwfhkescg"}, new int[]{13, 14}, new int[]{2131493056, 2131493053});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296461, 15);
        sViewsWithIds.put(2131296464, 16);
    }


    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 17 slot views into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (AmountInputView) os[2], (MaterialCheckBox) os[12], (AmountInputView) os[8], (AmountInputView) os[10], (AmountInputView) os[6], (InputFieldBinding4) os[14]);
        this.checkListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean checkedBoolean = enabledCheckBox.isChecked();
                ToggleController toggle = controller;
                if (toggle != null) {
                    Action action = toggle.action;
                    // The equality test skips the write when the action already matches the box,
                    // so a check state that t() puts into the box is not written straight back.
                    if (action != null && !Boolean.valueOf(action.isEnabled()).equals(checkedBoolean)) {
                        toggle.action.setEnabled(checkedBoolean);
                    }
                }
            }
        };
        nameListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String name = TextViewBindingAdapter.getTextString(nameEdit);
                ToggleController toggle = controller;
                if (toggle != null) {
                    ForLoopAction action = toggle.action;
                    // nameEdit feeds the action's loop increment, and the write is skipped when
                    // the text is unchanged.
                    if (action != null && !Objects.equals(action.getLoopIncrement(), name)) {
                        toggle.action.setLoopIncrement(name);
                    }
                }
            }
        };
        phoneListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The text of emailEdit goes to setPhone with no equality check and no action
                // lookup; only a null controller stops it.
                String phone = TextViewBindingAdapter.getTextString(emailEdit);
                ToggleController toggle = controller;
                if (toggle != null) {
                    toggle.setPhone(phone);
                }
            }
        };
        addressListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String address = TextViewBindingAdapter.getTextString(addressEdit);
                ToggleController toggle = controller;
                if (toggle != null) {
                    ForLoopAction action = toggle.action;
                    // addressEdit feeds the loop initialization here and noteEdit the loop
                    // condition below, each guarded the same way as the name field.
                    if (action != null && !Objects.equals(action.getLoopInitialization(), address)) {
                        toggle.action.setLoopInitialization(address);
                    }
                }
            }
        };
        noteListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String note = TextViewBindingAdapter.getTextString(noteEdit);
                ToggleController toggle = controller;
                if (toggle != null) {
                    ForLoopAction action = toggle.action;
                    if (action != null && !Objects.equals(action.getLoopCondition(), note)) {
                        toggle.action.setLoopCondition(note);
                    }
                }
            }
        };
        // D() at the end of the constructor replaces this with 0x200 alone.
        dirtyFlags = -1L;
        AppCompatTextView f = (AppCompatTextView) os[15];
        RadioGroup radioGroup = (RadioGroup) os[16];
        this.titleInput.setTag(null);
        this.enabledCheckBox.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        androidx.databinding.ViewDataBinding binding = errorBinding;
        if (binding != null) binding.r = this;
        ((ScrollView) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);
        this.includedBinding = (app.ui.binding.TextButtonBinding) os[13];
        if (this.includedBinding != null) this.includedBinding.r = this;
        this.nameEdit = (TextInputEditText) os[11];
        this.nameEdit.setTag(null);
        this.emailEdit = (TextInputEditText) os[3];
        this.emailEdit.setTag(null);
        this.maleRadio = (RadioButton) os[4];
        this.maleRadio.setTag(null);
        this.femaleRadio = (RadioButton) os[5];
        this.femaleRadio.setTag(null);
        this.addressEdit = (TextInputEditText) os[7];
        this.addressEdit.setTag(null);
        this.noteEdit = (TextInputEditText) os[9];
        this.noteEdit.setTag(null);
        R(root);
        // The callbacks exist before D() runs, and t() attaches them to the radio buttons when bit
        // 0x200 is set.
        this.maleClick = new ClickCallback(this, 1);
        femaleClick = new ClickCallback(this, 2);
        D();
    }


    /**
     * Returns true when any own bit is pending, and otherwise whatever includedBinding.C() or
     * errorBinding.C() returns; the lock covers only the own flags.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.C()) {
            return true;
        }
        if (errorBinding.C()) {
            return true;
        }
        return false;
    }


    /**
     * Sets dirtyFlags to 0x200 alone. Every mask in t() contains that bit, so the next pass
     * rereads every value and reinstalls the listeners. It then calls D() on both includes and
     * M().
     */
    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        includedBinding.D();
        errorBinding.D();
        M();
    }


    /**
     * Example: a controller notification with property 7 sets 0x10, which t() tests through mask
     * 0x214 to redo the advanced-state views.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object obj) {
        ToggleController toggle;
        boolean result = true;
        // Local id 0 is the InputFieldBinding4 (bit 0x1), 1 is the BooleanSettingHolder (0x2), and 2 is
        // the controller, with one bit per property id. Any other local id, or an unknown property
        // id under 2, returns false.
        switch (localFieldId) {
            case 0:
                InputFieldBinding4 settings = (InputFieldBinding4) obj;
                return onChangeSettings(fieldId);

            case 1:
                BooleanSettingHolder contact = (BooleanSettingHolder) obj;
                return onChangeContact(fieldId);

            case 2:
                toggle = (ToggleController) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else if (fieldId == 83) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else if (fieldId == 7) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                } else if (fieldId == 158) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                } else if (fieldId == 156) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                } else if (fieldId == 157) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                } else if (fieldId == 89) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                } else {
                    result = false;
                }
                return result;

            default:
                return false;
        }
    }


    /**
     * After the base class, passes the lifecycle owner to both included bindings.
     */
    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        includedBinding.O(lifecycleOwner);
        errorBinding.O(lifecycleOwner);
    }


    /**
     * Accepts only variable 342. It registers the controller with W as object 2, stores it, and
     * sets 0x4, which every controller mask in t() contains. Any other id returns false and
     * changes nothing.
     */
    @Override
    public final boolean T(int variableId, Object value) {
        if (342 == variableId) {
            ToggleController toggle = (ToggleController) value;
            W(2, toggle);
            controller = toggle;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            s(342);
            M();
            return true;
        }
        return false;
    }


    /**
     * Only property id 0 sets bit 0x1; any other id returns false, so the change is not claimed.
     */
    public final boolean onChangeSettings(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    /**
     * A whole-object change of the setting holder sets 0x2, and mask 0x206 turns that into a new
     * errorBinding.setViewModel call.
     */
    public final boolean onChangeContact(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    // Callback id 1 belongs to the first radio button, id 2 to the second.
    @Override
    public final void _internalCallbackOnClick(int i) {
        ToggleController toggle;
        // maleRadio clears the controller's toggled state and femaleRadio sets it. A null
        // controller makes both clicks do nothing, and any other id is ignored.
        if (i == 1) {
            toggle = controller;
            if (toggle != null) toggle.setToggled(false);
        } else if (i == 2) {
            ToggleController manager = controller;
            if (manager != null) manager.setToggled(true);
        }
    }


    /**
     * Copies dirtyFlags and clears it under the lock, so changes that land during the pass set
     * bits for the next pass. It then reads only the values whose masks meet the copy and applies
     * them to the views.
     */
    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ToggleController toggle = controller;
        boolean enabled = false;
        String note = null;
        String checked = null;
        String checkedText = null;
        String phone = null;
        BooleanSettingHolder settingHolder = null;
        boolean toggled = false;
        boolean notToggled = false;
        int inputVisibility = 0;
        int errorVisibility = 0;
        // 0x3fe covers every bit except 0x1, so an InputFieldBinding4 change alone triggers none of these
        // reads.
        if ((flags & 0x3feL) != 0) {
            // Each read mask is 0x200 | 0x4 plus one property bit: 0x40 (property 156) for the
            // loop condition, 0x80 (157) for the increment, 0x20 (158) for the initialization,
            // 0x100 (89) for enabled, 0x8 (83) for phone and 0x10 (7) for the advanced state.
            if ((flags & 0x244L) != 0 && toggle != null) {
                ForLoopAction loopAction = toggle.action;
                if (loopAction != null) {
                    note = loopAction.getLoopCondition();
                }
            }
            if ((flags & 0x284L) != 0 && toggle != null) {
                ForLoopAction loopAction2 = toggle.action;
                if (loopAction2 != null) {
                    checked = loopAction2.getLoopIncrement();
                }
            }
            if ((flags & 0x224L) != 0 && toggle != null) {
                ForLoopAction loopAction3 = toggle.action;
                if (loopAction3 != null) {
                    checkedText = loopAction3.getLoopInitialization();
                }
            }
            if ((flags & 0x304L) != 0 && toggle != null) {
                Action action = toggle.action;
                if (action != null) {
                    enabled = action.isEnabled();
                }
            }
            if ((flags & 0x20cL) != 0 && toggle != null) {
                phone = toggle.getPhone();
            }
            // If isAdvanced() is true, inputVisibility is 0 and errorVisibility 8, and femaleRadio
            // is checked. With no controller or action, toggled stays false, so the three inputs
            // are hidden, errorBinding.l is shown and maleRadio is checked.
            if ((flags & 0x214L) != 0) {
                if (toggle != null) {
                    ForLoopAction loopAction4 = toggle.action;
                    if (loopAction4 != null) {
                        toggled = loopAction4.isAdvanced();
                    }
                }
                if ((flags & 0x214L) != 0) {
                    if (toggled) {
                        flags |= 0x2800L;
                    } else {
                        flags |= 0x1400L;
                    }
                }
                inputVisibility = toggled ? 0 : 8;
                errorVisibility = toggled ? 8 : 0;
                notToggled = !toggled;
            }
            // Passes the holder to W as object 1, the id that K maps to BooleanSettingHolder, or
            // passes null when there is no controller.
            if ((flags & 0x206L) != 0) {
                if (toggle != null) {
                    settingHolder = toggle.settingHolder;
                }
                W(1, settingHolder);
            }
        }
        // Text watchers, the check listener and the radio click callbacks are set only when 0x200
        // is present, not on ordinary property changes.
        if ((flags & 0x200L) != 0) {
            TextAppearanceHelper.apply(this.titleInput, 2131952235);
            CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, this.checkListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, this.phoneListener);
            this.maleRadio.setOnClickListener(this.maleClick);
            this.femaleRadio.setOnClickListener(this.femaleClick);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, this.addressListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, this.noteListener);
        }
        if ((flags & 0x304L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, enabled);
        }
        if ((flags & 0x214L) != 0) {
            this.firstInput.setVisibility(inputVisibility);
            thirdInput.setVisibility(inputVisibility);
            this.secondInput.setVisibility(inputVisibility);
            errorBinding.l.setVisibility(errorVisibility);
            errorBinding.setEnabled(notToggled);
            CompoundButtonBindingAdapter.setChecked(this.maleRadio, notToggled);
            CompoundButtonBindingAdapter.setChecked(this.femaleRadio, toggled);
        }
        if ((flags & 0x206L) != 0) {
            errorBinding.setViewModel(settingHolder);
        }
        // The included binding gets the controller only when the controller itself was replaced or
        // on a full refresh, not when one of its properties changes.
        if ((flags & 0x204L) != 0) {
            this.includedBinding.setInfo(toggle);
        }
        // With no controller or action, the null values read above are still written into the
        // fields.
        if ((flags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, checked);
        }
        if ((flags & 0x20cL) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, phone);
        }
        if ((flags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, checkedText);
        }
        if ((flags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.noteEdit, note);
        }
        this.includedBinding.u();
        errorBinding.u();
    }
}
