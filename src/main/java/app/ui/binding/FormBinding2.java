package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

import app.action.MultiDetectAction;
import app.capture2.MapSession;
import app.detail.SubEditorPresenter;
import app.model7.TouchAction;
import app.ui3.ViewClickHandler;
import view.TextAppearanceHelper;
import view.TextFormatter;

/**
 * Bits in dirtyFlags: 0x1 for the included layout's field 0, 0x2 for the session (field 1), 0x4
 * for a replaced detail model or its id 0, and 0x8 for the selected flag. Model ids map as
 * 83→0x10, 317→0x20, 263→0x40, 267→0x80, 283→0x100, 24→0x200 and 89→0x400. 0x800 is the first full
 * pass set by D().
 */
public final class FormBinding2 extends OptionsBaseBinding {

    // Includes
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There are 15 slots. Index 13 given here is the slot that the constructor casts to
        // FirstCallbacks.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1,
                new String[]{"kbyoieambtieiuhivjrskakmepcdtesucndxdrm"},
                new int[]{13}, new int[]{2131493042});
        // This puts the view into slot 14. The constructor keeps no field for that slot.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297550, 14);
    }

    // Fields
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputEditText thirdInput;

    // Observers
    @NonNull
    public final SpinnerChangeListener spinnerListener =
            new SpinnerChangeListener();
    @NonNull
    public final FirstFieldWatcher firstFieldListener = new FirstFieldWatcher();
    @NonNull
    public final SecondFieldWatcher secondFieldListener = new SecondFieldWatcher();
    @NonNull
    public final ThirdFieldWatcher thirdFieldListener = new ThirdFieldWatcher();
    @NonNull
    public final FirstSwitchListener firstSwitchListener = new FirstSwitchListener();
    @NonNull
    public final SecondSwitchListener secondSwitchListener = new SecondSwitchListener();

    // Constructor
    public FormBinding2(@NonNull DataBindingComponent component,
                        @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, includes, viewsWithIds));
    }

    /**
     * Slot map: 0 is the scroll view, 1 is the constraint layout, 3, 6 and 8 are the three text
     * inputs, and 13 is the included layout. The remaining slots go to the base class.
     */
    private FormBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (CustomSpinner) bindings[10],
                (app.ui.binding.FirstCallbacks) bindings[13],
                (AppCompatTextView) bindings[9],
                (MaterialCheckBox) bindings[11],
                (AmountInputView) bindings[2],
                (MaterialCheckBox) bindings[12],
                (AppCompatTextView) bindings[4],
                (AmountInputView) bindings[7],
                (AmountInputView) bindings[5]);
        toggle.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        firstInput = (TextInputEditText) bindings[3];
        firstInput.setTag(null);
        secondInput = (TextInputEditText) bindings[6];
        secondInput.setTag(null);
        thirdInput = (TextInputEditText) bindings[8];
        thirdInput.setTag(null);
        // Register this binding as the container of the included options layout
        ViewDataBinding included = options;
        if (included != null) {
            included.r = this;
        }
        titleView.setTag(null);
        checkBoxOne.setTag(null);
        spinnerOne.setTag(null);
        checkBoxTwo.setTag(null);
        subtitleView.setTag(null);
        spinnerTwo.setTag(null);
        spinnerThree.setTag(null);
        R(root);
        D();
    }

    // Binding Flags
    public long dirtyFlags = -1L;

    // Update UI
    @Override
    public final void t() {
        long localFlags;
        int visibility;
        Boolean checked;
        SubEditorPresenter model;
        MapSession session = null;
        String secondText;
        int touchVal;
        boolean isSwipe;
        boolean secondChecked;
        boolean firstChecked;
        String thirdText;
        int optionsVisibility;
        String firstText;

        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Prepare data

        checked = this.selected;
        model = this.detail;

        // This is read only when a touch-action bit (0x4, 0x80 or 0x800) is set. Otherwise it is 0
        // and not compared.
        final int swipeVal = (localFlags & 0x884L) != 0 ? TouchAction.SWIPE.getVal() : 0;

        // Scroll view visibility follows the checked flag
        if ((localFlags & 0x808L) != 0) {
            boolean bAll = safeUnbox(checked);
            if ((localFlags & 0x808L) != 0) {
                if (bAll) {
                    localFlags |= 0x20000L;
                } else {
                    localFlags |= 0x10000L;
                }
            }
            visibility = bAll ? View.VISIBLE : View.GONE;
        } else {
            visibility = 0;
        }

        // 0xff6 covers every model-derived bit (0x2, 0x4, 0x10 through 0x400) plus 0x800. When
        // none of them is set, every derived value takes its default in the else branch.
        if ((0xff6L & localFlags) != 0) {
            MultiDetectAction action;
            if ((localFlags & 0x824L) != 0 && model != null && (action = model.node) != null) {
                secondText = action.getFindParam().getTimeout();
            } else {
                secondText = null;
            }

            // touchVal is 0 when there is no model and -1 when there is a model but no action.
            // isSwipe compares it against the SWIPE value read in this same pass.
            if ((localFlags & 0x884L) != 0) {
                if (model != null) {
                    action = model.node;
                    if (action == null) {
                        touchVal = -1;
                    } else {
                        touchVal = action.getDetectAction().getVal();
                    }
                } else {
                    touchVal = 0;
                }
                isSwipe = touchVal == swipeVal;

                if ((localFlags & 0x884L) != 0) {
                    // 0x8000 and 0x4000 exist only in localFlags. 0x4000 is read again below to
                    // test for the reverse swipe.
                    if (isSwipe) {
                        localFlags |= 0x8000L;
                    } else {
                        localFlags |= 0x4000L;
                    }
                }
            } else {
                isSwipe = false;
                touchVal = 0;
            }

            if ((localFlags & 0xc04L) != 0 && model != null && (action = model.node) != null) {
                secondChecked = action.isDisabled();
            } else {
                secondChecked = false;
            }

            // The first text comes from the presenter, not from its action, so it is read even
            // when the action is null.
            if ((localFlags & 0x814L) != 0 && model != null) {
                firstText = model.getItemTitle();
            } else {
                firstText = null;
            }

            if ((localFlags & 0x904L) != 0) {
                boolean hasOptions;
                if (model != null && (action = model.node) != null) {
                    hasOptions = action.isImageDetect();
                } else {
                    hasOptions = false;
                }
                if ((localFlags & 0x904L) != 0) {
                    if (hasOptions) {
                        localFlags |= 0x2000L;
                    } else {
                        localFlags |= 0x1000L;
                    }
                }
                optionsVisibility = hasOptions ? View.VISIBLE : View.GONE;
            } else {
                optionsVisibility = 0;
            }

            if ((localFlags & 0x844L) != 0 && model != null && (action = model.node) != null) {
                thirdText = action.getFindParam().getScanrate();
            } else {
                thirdText = null;
            }

            // The session is passed under field index 1, which is the index K routes to
            // onChangeSelectedItem (bit 0x2). A null model passes null.
            if ((localFlags & 0x806L) != 0) {
                if (model != null) {
                    session = model.stateHolder;
                } else {
                    session = null;
                }
                W(1, session);
            }
            if ((localFlags & 0xa04L) != 0 && model != null) {
                action = model.node;
                // A model without an action leaves the first checkbox unchecked.
                firstChecked = action == null ? false : action.isCached();
            } else {
                firstChecked = false;
            }
        } else {
            session = null;
            firstText = null;
            thirdText = null;
            secondText = null;
            firstChecked = false;
            isSwipe = false;
            touchVal = 0;
            secondChecked = false;
            optionsVisibility = 0;
        }

        // 0x4000 is set above only when the touch mask fired and the value was not SWIPE. So
        // swipeChecked is true for SWIPE or SWIPE_REVERSE, and false when the mask did not fire.
        boolean isSwipeReverse = (localFlags & 0x4000L) != 0 && touchVal == TouchAction.SWIPE_REVERSE.getVal();
        long swipeFlags = 0x884L & localFlags;
        boolean swipeChecked = swipeFlags != 0 ? isSwipe ? true : isSwipeReverse : false;

        // Apply to UI
        if ((0x800L & localFlags) != 0) {
            FormBinding2 localBinding = (FormBinding2) this;

            TextFormatter.format(localBinding.toggle, 2130903055, localBinding.toggle);

            AdapterViewBindingAdapter.setOnItemSelectedListener(localBinding.toggle, localBinding.spinnerListener);
            TextViewBindingAdapter.setTextWatcher(localBinding.firstInput, localBinding.firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(localBinding.secondInput, localBinding.secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(localBinding.thirdInput, localBinding.thirdFieldListener);
            localBinding.titleView.setOnClickListener(new ViewClickHandler(2131493146));
            CompoundButtonBindingAdapter.setListeners(localBinding.checkBoxOne, localBinding.firstSwitchListener);
            TextAppearanceHelper.setTextAppearance(localBinding.spinnerOne, 2131952235);
            CompoundButtonBindingAdapter.setListeners(localBinding.checkBoxTwo, localBinding.secondSwitchListener);
            localBinding.subtitleView.setOnClickListener(new ViewClickHandler(2131493141));
            TextAppearanceHelper.setTextAppearance(localBinding.spinnerTwo, 2131952235);
            TextAppearanceHelper.setTextAppearance(localBinding.spinnerThree, 2131952235);
        }

        // The spinner position and the included layout's checked state are pushed together
        // whenever a touch-action bit fires.
        if (swipeFlags != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(toggle, touchVal);
            this.options.setChecked(swipeChecked);
        }
        if ((localFlags & 0x808L) != 0) {
            scrollView.setVisibility(visibility);
        }
        if ((localFlags & 0x814L) != 0) {
            TextViewBindingAdapter.setText(firstInput, firstText);
        }
        if ((localFlags & 0x824L) != 0) {
            TextViewBindingAdapter.setText(secondInput, secondText);
        }
        if ((localFlags & 0x844L) != 0) {
            TextViewBindingAdapter.setText(thirdInput, thirdText);
        }
        if ((localFlags & 0x806L) != 0) {
            this.options.setSelectedItem(session);
        }
        if ((localFlags & 0x904L) != 0) {
            this.options.l.setVisibility(optionsVisibility);
        }
        if ((localFlags & 0xa04L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, firstChecked);
        }
        if ((localFlags & 0xc04L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, secondChecked);
        }

        // Execute pending bindings
        this.options.u();
    }

    @Override
    public final void D() {
        synchronized (this) {
            // This replaces all bits with 0x800, which is part of every mask. It also requests the
            // same first pass from the included layout, so both are fully bound.
            this.dirtyFlags = 0x800L;
        }
        this.options.D();
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            // Dirty if either binding has pending bits. The included layout is only asked when
            // this binding is clean.
            if (this.dirtyFlags != 0) return true;
        }
        return this.options.C();
    }

    @Override
    public final boolean K(int fieldIndex, int id, Object view) {
        // Fields 0 and 1 go to small handlers. Field 2 is the detail model and falls through to
        // the id table below. Any other index returns false.
        switch (fieldIndex) {
            case 0:
                return onChangeCheckedState(id);
            case 1:
                return onChangeSelectedItem(id);
            case 2:
                break;
            default:
                return false;
        }

        // Handle detail model changes
        boolean found = false;
        SubEditorPresenter model = (SubEditorPresenter) view;
        // An unlisted id returns false and sets no bit.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            found = true;
        } else if (id == 83) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            found = true;
        } else if (id == 317) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            found = true;
        } else if (id == 263) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            found = true;
        } else if (id == 267) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            found = true;
        } else if (id == 283) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            found = true;
        } else if (id == 24) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            found = true;
        } else if (id == 89) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            found = true;
        }

        return found;
    }

    @Override
    public final void O(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        // The included layout receives the same lifecycle owner as this binding.
        this.options.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int id, @Nullable Object value) {
        boolean found = true;
        // Only ids 280 and 342 are handled. Any other id returns false.
        if (280 == id) {
            // Visibility flag
            selected = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            s(280);
            M();
        } else if (342 == id) {
            // Detail model binding
            setViewModel((SubEditorPresenter) value);
        } else {
            found = false;
        }
        return found;
    }

    // Handle changes of the included options binding
    public final boolean onChangeCheckedState(int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Handle changes of the session
    public final boolean onChangeSelectedItem(int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // Bind detail model
    public final void setViewModel(@Nullable SubEditorPresenter model) {
        // Registered under field index 2, which is the index K uses for the detail-model id table.
        W(2, model);
        this.detail = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        s(342);
        M();
    }

    // Text change listeners
    public final class FirstFieldWatcher
            implements InverseBindingListener {

        public FirstFieldWatcher() {
        }

        @Override
        public final void onChange() {
            // Forwarded on every change without comparing, unlike the checkbox and third-field
            // listeners.
            String input = TextViewBindingAdapter.getTextString(firstInput);
            SubEditorPresenter vm = detail;
            if (vm != null) {
                vm.setItemTitle(input);
            }
        }
    }

    public final class FirstSwitchListener
            implements InverseBindingListener {

        public FirstSwitchListener() {
        }

        @Override
        public final void onChange() {
            boolean checked = checkBoxOne.isChecked();
            SubEditorPresenter vm = detail;
            if (vm != null) {
                MultiDetectAction model = vm.node;
                // Writes back only when the box differs from the action. A box that already
                // matches the action causes no setter call.
                if (model != null && !Boolean.valueOf(model.isCached()).equals(checked)) {
                    vm.node.setCached(checked);
                }
            }
        }
    }

    public final class SecondFieldWatcher
            implements InverseBindingListener {

        public SecondFieldWatcher() {
        }

        @Override
        public final void onChange() {
            String input = TextViewBindingAdapter.getTextString(secondInput);
            SubEditorPresenter vm = detail;
            if (vm != null) {
                vm.setSettingName(input);
            }
        }
    }

    public final class SecondSwitchListener
            implements InverseBindingListener {

        public SecondSwitchListener() {
        }

        @Override
        public final void onChange() {
            boolean checked = checkBoxTwo.isChecked();
            SubEditorPresenter vm = detail;
            if (vm != null) {
                MultiDetectAction model = vm.node;
                if (model != null && !Boolean.valueOf(model.isDisabled()).equals(checked)) {
                    vm.node.setDisabled(checked);
                }
            }
        }
    }

    public final class SpinnerChangeListener
            implements InverseBindingListener {

        public SpinnerChangeListener() {
        }

        @Override
        public final void onChange() {
            int val = toggle.getSelectedItemPosition();
            SubEditorPresenter vm = detail;
            if (vm != null) {
                MultiDetectAction model = vm.node;
                if (model != null) {
                    // The spinner position is turned straight into a TouchAction. There is no
                    // comparison, so every callback writes.
                    model.setDetectAction(TouchAction.fromVal(val));
                    // 283 and 267 are the ids K maps to 0x100 (options visibility) and 0x80
                    // (spinner position and swipe check).
                    vm.dispatchUpdate(283);
                    vm.dispatchUpdate(267);
                }
            }
        }
    }

    public final class ThirdFieldWatcher
            implements InverseBindingListener {

        public ThirdFieldWatcher() {
        }

        @Override
        public final void onChange() {
            String input = TextViewBindingAdapter.getTextString(thirdInput);
            SubEditorPresenter vm = detail;
            if (vm != null) {
                MultiDetectAction model = vm.node;
                // The third field writes into the find parameters' scan rate, and only when the text
                // differs.
                if (model != null && !Objects.equals(model.getFindParam().getScanrate(), input)) {
                    vm.node.getFindParam().setScanrate(input);
                }
            }
        }
    }
}
