package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import java.util.Objects;

import app.action.Action;
import app.action.WaitAction;
import app.detail.ItemHolder;
import view.TextAppearanceHelper;

/**
 * Binds an ItemHolder's item to two text inputs and a checkbox. The bits in dirtyFlags are: 0x1
 * for a replaced holder or its id 0, 0x2 for id 83, 0x4 for id 345, 0x8 for id 89, and 0x10 for
 * the first pass set by D().
 */
public final class CredentialsBinding extends CheckBoxRowBinding {

    // Callbacks
    @NonNull
    public final FirstRememberListener watchOne =
            new FirstRememberListener();
    @NonNull
    public final SecondRememberListener watchTwo =
            new SecondRememberListener();
    @NonNull
    public final ThirdRememberListener watchThree =
            new ThirdRememberListener();
    public long dirtyFlags = -1L;

    // Inputs
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;

    // Initializer
    public CredentialsBinding(@NonNull DataBindingComponent cmp, @NonNull View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 6, null, null));
    }

    /**
     * Slot map: 0 is the root layout, and 2 and 4 are the two text inputs. Slots 1, 3 and 5 go to
     * the base class.
     */
    private CredentialsBinding(DataBindingComponent cmp, View root, Object[] bindings) {
        super(cmp, root,
                (AmountInputView) bindings[1],
                (MaterialCheckBox) bindings[5],
                (AmountInputView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        emailInput = (TextInputEditText) bindings[2];
        emailInput.setTag(null);
        passwordInput = (TextInputEditText) bindings[4];
        passwordInput.setTag(null);
        leftIcon.setTag(null);
        checkBox.setTag(null);
        rightIcon.setTag(null);
        R(root);
        D();
    }

    // Binding logic
    @Override
    public final void t() {
        long localFlags;
        ItemHolder model;
        String pwdStr;
        String emailStr = null;
        boolean isChecked = false;

        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model = this.viewModel;

        // 0x1f is the union of all bits. Each value below is then read only under its own mask.
        if ((0x1fL & localFlags) != 0) {
            // The checkbox runs on 0x19, which is the holder, id 89 or the first pass. With no
            // holder or no item, the box is left unchecked.
            if ((0x19L & localFlags) != 0 && model != null) {
                Action item = model.item;
                if (item != null) {
                    isChecked = item.isDisabled();
                }
            }
            WaitAction waitItem;
            // The value text runs on 0x15, which is the holder, id 345 or the first pass. A
            // missing item gives null.
            if ((0x15L & localFlags) != 0 && model != null && (waitItem = model.item) != null) {
                pwdStr = waitItem.getWaitTime();
            } else {
                pwdStr = null;
            }
            // The main text runs on 0x13, which is the holder, id 83 or the first pass. emailStr
            // stays null when there is no item.
            if ((0x13L & localFlags) != 0 && model != null) {
                Action item = model.item;
                if (item != null) {
                    emailStr = item.getDescription();
                }
            }
        } else {
            pwdStr = null;
        }

        if ((0x13L & localFlags) != 0) {
            TextViewBindingAdapter.setText(emailInput, emailStr);
        }

        // First pass only. Listeners and text appearances are installed once.
        if ((0x10L & localFlags) != 0) {
            CredentialsBinding self = this;
            TextViewBindingAdapter.setTextWatcher(self.emailInput, self.watchOne);
            TextViewBindingAdapter.setTextWatcher(self.passwordInput, self.watchTwo);
            TextAppearanceHelper.setTextAppearance(self.leftIcon, 2131952235);
            CompoundButtonBindingAdapter.setListeners(self.checkBox, self.watchThree);
            TextAppearanceHelper.setTextAppearance(self.rightIcon, 2131952235);
        }

        if ((0x15L & localFlags) != 0) {
            TextViewBindingAdapter.setText(passwordInput, pwdStr);
        }
        if ((0x19L & localFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, isChecked);
        }
    }

    // Update handling
    @Override
    public final void D() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in. 0x10 is in every mask, so the next
            // pass binds everything.
            this.dirtyFlags = 0x10;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Change observation
    @Override
    public final boolean K(int localFieldId,
                           int id, Object view) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the observed ItemHolder. Any other index returns false.
                return onChangeViewModel((ItemHolder) view, id);
        }
        return false;
    }

    // Binding triggers
    @Override
    public final boolean T(int id, Object value) {
        boolean found = false;
        // Only id 342 is handled. The holder is stored and bit 0x1 is set, so every holder-driven
        // value is read again.
        if (342 == id) {
            ItemHolder holder = (ItemHolder) value;
            W(0, holder);
            this.viewModel = holder;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            s(342);
            M();
            found = true;
        }
        return found;
    }

    // Callback handlers
    private boolean onChangeViewModel(ItemHolder holder, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        } else if (id == 83) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        } else if (id == 345) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        } else if (id == 89) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    // Listeners
    public final class FirstRememberListener
            implements InverseBindingListener {

        public FirstRememberListener() {
        }

        @Override
        public final void onChange() {

            String input = TextViewBindingAdapter.getTextString(emailInput);
            ItemHolder holder = viewModel;

            if (holder != null) {
                Action item = holder.item;
                // Each listener here writes back only when the view differs from the item. A view
                // that already matches the item causes no setter call.
                if (item != null && !Objects.equals(item.getDescription(), input)) {
                    holder.item.setDescription(input);
                }
            }
        }
    }

    public final class SecondRememberListener
            implements InverseBindingListener {

        public SecondRememberListener() {
        }

        @Override
        public final void onChange() {

            String input = TextViewBindingAdapter.getTextString(passwordInput);
            ItemHolder holder = viewModel;

            if (holder != null) {
                WaitAction item = holder.item;
                if (item != null && !Objects.equals(item.getWaitTime(), input)) {
                    holder.item.setWaitTime(input);
                }
            }
        }
    }

    public final class ThirdRememberListener
            implements InverseBindingListener {

        public ThirdRememberListener() {
        }

        @Override
        public final void onChange() {
            boolean isChecked = checkBox.isChecked();
            ItemHolder holder = viewModel;

            if (holder != null) {
                Action item = holder.item;
                if (item != null && !Boolean.valueOf(item.isDisabled()).equals(isChecked)) {
                    holder.item.setDisabled(isChecked);
                }
            }
        }
    }
}
