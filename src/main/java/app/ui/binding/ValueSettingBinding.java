package app.ui.binding;

import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;

import app.detail.ValueEditor;

/**
 * A variable assignment step's screen (64), bound to its ValueEditor: the variable's name and its
 * value, which the screen binds to the step through PropertyDelegate (23 and 24). Bit 1 is a new
 * view model, bit 2 a full rebind.
 */
public final class ValueSettingBinding extends Z.k_2 {
    public final AmountInputView nameInput;
    public final AmountInputView valueInput;
    public ValueEditor viewModel;
    public long dirtyFlags = -1L;

    public ValueSettingBinding(Z.e_2 component, View view) {
        this(component, view, F(component, view, 3, null, null));
    }

    private ValueSettingBinding(Z.e_2 component, View view, Object[] bindings) {
        super(0, view, component);
        this.nameInput = (AmountInputView) bindings[1];
        this.valueInput = (AmountInputView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.nameInput.setTag(null);
        this.valueInput.setTag(null);
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        if (342 != fieldId) {
            return false;
        }
        this.viewModel = (ValueEditor) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
