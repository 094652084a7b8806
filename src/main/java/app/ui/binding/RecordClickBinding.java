package app.ui.binding;

import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;

import app.detail.RecordChoicePresenter;

/**
 * A record click step's screen (62), bound to its RecordChoicePresenter: the step's advanced text,
 * repeat, delay, wait between, random and speed fields, which the screen binds to the step through
 * TypedValueBinding kind 2 (23, 6, 9, 10, 11 and 12). Bit 1 is a new view model, bit 2 a full
 * rebind.
 */
public final class RecordClickBinding extends Z.k_2 {
    public final AmountInputView advancedTextInput;
    public final AmountInputView repeatInput;
    public final AmountInputView delayInput;
    public final AmountInputView waitBetweenInput;
    public final AmountInputView randomInput;
    public final AmountInputView speedInput;
    public RecordChoicePresenter viewModel;
    public long dirtyFlags = -1L;

    public RecordClickBinding(Z.e_2 component, View view) {
        this(component, view, F(component, view, 7, null, null));
    }

    private RecordClickBinding(Z.e_2 component, View view, Object[] bindings) {
        super(0, view, component);
        this.advancedTextInput = (AmountInputView) bindings[1];
        this.repeatInput = (AmountInputView) bindings[2];
        this.delayInput = (AmountInputView) bindings[3];
        this.waitBetweenInput = (AmountInputView) bindings[4];
        this.randomInput = (AmountInputView) bindings[5];
        this.speedInput = (AmountInputView) bindings[6];
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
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
        this.viewModel = (RecordChoicePresenter) value;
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
