/*
 * Binds an AutoOffController to a settings screen: a switch that starts or stops the controller's
 * ScreenOffControl, a check box for the ASOAuto preference, two radio buttons for ASOType, three
 * for AutoOffScreenOff2, and a save button. Setters and change notices (setItem, K, D) only OR
 * bits into dirtyFlags. t() later takes and clears those bits and refreshes just the views whose
 * masks they hit. User input flows the other way, through the ClickHandler and CheckedHandler
 * callbacks, the inverse listener and the two listener stubs, which write preferences or drive the
 * controller and then call dispatchUpdate. Every access to dirtyFlags in this class holds the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.attributes.ResultBundle;
import app.prefs2.Settings2;
import app.ui.AutoOffController;
import callback.CheckedHandler;
import callback.ClickHandler;
import sensor.autoscreen.ControllerException;
import sensor.autoscreen.ScreenOffControl;

/**
 * Bit layout of dirtyFlags: 0x1 means the item was replaced or its field 0 changed, 0x2 field 1,
 * 0x4 field 14, 0x8 field 15, 0x10 field 192, and 0x20 a full rebind requested by D(). Each view
 * group in t() is guarded by a mask of the bits that can change it.
 */
public final class AutoOffSettingsBinding extends BaseAutoOffSettingsBinding
        implements ClickHandler.Listener, CheckedHandler.Listener {

    /**
     * Places the four views found by id into slots 9 to 12 of the array mapBindings returns; slot
     * 10 is the button handed to the base class constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // variables
    public ActionClickListener actionListener;
    /**
     * Both listener objects are created on first use in t() and afterwards only re-pointed at the
     * current item, so the views keep the same listener instances across rebinds.
     */
    public AutoOffCheckListener autoOffListener;
    // writes the check box state back to the "ASOAuto" setting
    public final InverseBindingListener autoOffCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AutoOffSettingsBinding binding = AutoOffSettingsBinding.this;
            boolean checked = binding.autoOffCheckBox.isChecked();
            AutoOffController controller = binding.item;
            // With no controller bound, the check box change is dropped and nothing is stored.
            if (controller != null) {
                Settings2 settings = controller.settings;
                // The comparison keeps a value that t() has just pushed into the box from being
                // stored and dispatched a second time; only a real difference writes the
                // preference and sends update 14.
                if (settings.prefs.getBoolean("ASOAuto", false) != checked) {
                    Boolean value = checked;
                    settings.prefs.putValue("ASOAuto", value);
                    controller.dispatchUpdate(14);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final MaterialCheckBox autoOffCheckBox;
    public final MaterialRadioButton firstRadio;
    public final MaterialRadioButton secondRadio;
    public final AppCompatRadioButton thirdRadio;
    public final AppCompatRadioButton fourthRadio;
    public final AppCompatRadioButton fifthRadio;
    public final MaterialButton saveButton;
    // listeners
    public final ClickHandler fifthRadioListener;
    /**
     * The handlers report back through _internalCallbackOnClick or
     * _internalCallbackOnCheckedChanged with the id given here: 1 and 2 for the type radios, 3 to
     * 5 for the screen-off radios.
     */
    public final CheckedHandler secondRadioListener;
    public final ClickHandler fourthRadioListener;
    public final ClickHandler thirdRadioListener;
    public final CheckedHandler firstRadioListener;

    static {
        VIEW_ID_MAP.put(2131298022, 9);
        VIEW_ID_MAP.put(2131298021, 10);
        VIEW_ID_MAP.put(2131298020, 11);
        VIEW_ID_MAP.put(2131298019, 12);
    }

    public AutoOffSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 13 bound views under root and hands the array to the private constructor,
        // which takes each view from its fixed slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    private AutoOffSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 becomes the base class's button and slot 1 its switch, which is read later as
        // switchView.
        super(bindingComponent, root, (MaterialButton) bindings[10], (SwitchMaterial) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        autoOffCheckBox = (MaterialCheckBox) bindings[2];
        autoOffCheckBox.setTag(null);
        firstRadio = (MaterialRadioButton) bindings[3];
        firstRadio.setTag(null);
        secondRadio = (MaterialRadioButton) bindings[4];
        secondRadio.setTag(null);
        thirdRadio = (AppCompatRadioButton) bindings[5];
        thirdRadio.setTag(null);
        fourthRadio = (AppCompatRadioButton) bindings[6];
        fourthRadio.setTag(null);
        fifthRadio = (AppCompatRadioButton) bindings[7];
        fifthRadio.setTag(null);
        saveButton = (MaterialButton) bindings[8];
        saveButton.setTag(null);
        switchView.setTag(null);
        R(root);
        // The handlers are built before D(), so they exist when the full-rebind bit it sets makes
        // t() install them.
        fifthRadioListener = new ClickHandler(this, 5);
        secondRadioListener = new CheckedHandler(this, 2);
        fourthRadioListener = new ClickHandler(this, 4);
        thirdRadioListener = new ClickHandler(this, 3);
        firstRadioListener = new CheckedHandler(this, 1);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else {
            if (fieldId != 192) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            setItem((AutoOffController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(AutoOffController item) {
        // The item is passed with local id 0, the same id K follows. Bit 0x1 then dirties every
        // view group except the one-time listener setup, because every other mask in t() contains
        // it.
        W(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Clicks on the three screen-off radios (ids 3, 4, 5) store options 0, 1 and 2; a click
        // with no item bound does nothing.
        switch (sourceId) {
            case 3: {
                AutoOffController item = this.item;
                if (item != null) {
                    item.setScreenOffOption(0);
                }
                break;
            }
            case 4: {
                AutoOffController item = this.item;
                if (item != null) {
                    item.setScreenOffOption(1);
                }
                break;
            }
            case 5: {
                AutoOffController item = this.item;
                if (item != null) {
                    item.setScreenOffOption(2);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, boolean checked) {
        // An unchecked event is ignored, so only the newly checked radio writes a type: id 1 sets
        // type 0 and id 2 sets type 1.
        switch (sourceId) {
            case 1: {
                AutoOffController item = this.item;
                if (checked && item != null) {
                    item.setAutoOffType(0);
                }
                break;
            }
            case 2: {
                AutoOffController item = this.item;
                if (checked && item != null) {
                    item.setAutoOffType(1);
                }
                break;
            }
        }
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AutoOffController item = this.item;
        boolean autoOffChecked = false;
        ActionClickListener actionListener1 = null;
        AutoOffCheckListener autoOffListener1;
        boolean screenOffOption0;
        boolean screenOffOption1;
        boolean screenOffOption2;
        boolean running;
        boolean notRunning;
        boolean typeOption0;
        boolean typeOption1;
        if ((0x3fL & dirtyFlags) != 0L) {
            // Listeners are only built when an item exists. With a null item both stay null and
            // are set on the views below, removing any earlier listener.
            if ((dirtyFlags & 0x21L) != 0L && item != null) {
                actionListener1 = actionListener;
                if (actionListener1 == null) {
                    actionListener1 = new ActionClickListener();
                    actionListener = actionListener1;
                }
                actionListener1.value = item;
                autoOffListener1 = autoOffListener;
                if (autoOffListener1 == null) {
                    autoOffListener1 = new AutoOffCheckListener();
                    autoOffListener = autoOffListener1;
                }
                autoOffListener1.value = item;
            } else {
                autoOffListener1 = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                int screenOffOption;
                if (item != null) {
                    // The stored option picks the checked radio: 2 checks fifthRadio, and a stored
                    // -1 becomes 1 and checks fourthRadio. With no item the option is 0, so
                    // thirdRadio shows checked.
                    screenOffOption = item.settings.prefs.getInt(1, "AutoOffScreenOff2");
                    if (screenOffOption == -1) {
                        screenOffOption = 1;
                    }
                } else {
                    screenOffOption = 0;
                }
                screenOffOption0 = screenOffOption == 0;
                screenOffOption2 = screenOffOption == 2;
                screenOffOption1 = screenOffOption == 1;
            } else {
                screenOffOption1 = false;
                screenOffOption0 = false;
                screenOffOption2 = false;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                if (item != null) {
                    // While the control is running, the two type radios are disabled and the
                    // switch shows on; with no item the switch shows off and the radios are
                    // enabled.
                    running = item.screenOffControl.isRunning();
                } else {
                    running = false;
                }
                notRunning = !running;
            } else {
                running = false;
                notRunning = false;
            }
            if ((dirtyFlags & 0x25L) != 0L && item != null) {
                autoOffChecked = item.settings.prefs.getBoolean("ASOAuto", false);
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                int type;
                if (item != null) {
                    // A type other than 0 or 1 leaves both type radios unchecked; with no item,
                    // type 0 checks firstRadio.
                    type = item.settings.prefs.getInt(0, "ASOType");
                } else {
                    type = 0;
                }
                typeOption1 = type == 1;
                typeOption0 = type == 0;
            } else {
                typeOption0 = false;
                typeOption1 = false;
            }
        } else {
            autoOffListener1 = null;
            typeOption0 = false;
            screenOffOption1 = false;
            screenOffOption0 = false;
            typeOption1 = false;
            running = false;
            notRunning = false;
            screenOffOption2 = false;
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(autoOffCheckBox, autoOffChecked);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Installed only on a full rebind, since the handlers and the inverse listener do not
            // change after construction.
            CompoundButtonBindingAdapter.setListeners(autoOffCheckBox, autoOffCallback);
            firstRadio.setOnCheckedChangeListener(firstRadioListener);
            secondRadio.setOnCheckedChangeListener(secondRadioListener);
            thirdRadio.setOnClickListener(thirdRadioListener);
            fourthRadio.setOnClickListener(fourthRadioListener);
            fifthRadio.setOnClickListener(fifthRadioListener);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstRadio, typeOption0);
            CompoundButtonBindingAdapter.setChecked(secondRadio, typeOption1);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            firstRadio.setEnabled(notRunning);
            secondRadio.setEnabled(notRunning);
            CompoundButtonBindingAdapter.setChecked(switchView, running);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdRadio, screenOffOption0);
            CompoundButtonBindingAdapter.setChecked(fourthRadio, screenOffOption1);
            CompoundButtonBindingAdapter.setChecked(fifthRadio, screenOffOption2);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // The save and switch listeners follow the item, so they are reset on bit 0x1 as well
            // as on a full rebind.
            saveButton.setOnClickListener(actionListener1);
            switchView.setOnCheckedChangeListener(autoOffListener1);
        }
    }

    // Listener Stub Implementations
    public static final class ActionClickListener implements View.OnClickListener {
        /**
         * Set in t() before the listener is attached, and the listener is attached only when an
         * item is present, so onClick reads it directly.
         */
        public AutoOffController value;

        @Override
        public final void onClick(View view) {
            AutoOffController value = this.value;
            ResultBundle bundle = ResultBundle.ofType(2);
            value.navigator.setResultHandler(bundle);
        }
    }

    public static final class AutoOffCheckListener implements CompoundButton.OnCheckedChangeListener {
        public AutoOffController value;

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Switch on starts the control and shows one message, or a different one when start()
            // throws ControllerException; switch off stops it and shows a third. Every path ends
            // with dispatchUpdate(1); 1 is also the change id K maps to bit 0x2, whose mask 0x23
            // covers the switch and the type radios' enabled state.
            AutoOffController value = this.value;
            ScreenOffControl control = value.screenOffControl;
            if (isChecked) {
                try {
                    // lets the catch compile whether or not start() declares the exception
                    if (false) {
                        throw (ControllerException) null;
                    }
                    control.start();
                    value.showMessage(2131953218);
                } catch (ControllerException e) {
                    value.showMessage(2131952187);
                }
            } else {
                control.stop();
                value.showMessage(2131953219);
            }
            value.dispatchUpdate(1);
        }
    }
}
