package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.obrimex.mobile.customview.ActionSheetView;

import app.capture.ContactFormBaseBinding;
import app.capture2.CallbackDispatcher;
import app.detail.ValueSlot;
import app.util.DispatchClickListener;

/**
 * A script step's screen (68), bound to its ValueSlot: the code editor shows the step's code and
 * writes each change back to it; its first spare button hands the code to the slot's test run
 * (CallbackDispatcher.onEditorChanged). Bit 1 is a new view model, bit 2 a full rebind.
 */
public final class ScriptStepBinding extends ContactFormBaseBinding {
    public final ActionSheetView editor;
    public ValueSlot viewModel;
    public long dirtyFlags = -1L;
    public final InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ValueSlot slot = viewModel;
            if (slot != null && slot.value != null) {
                slot.value.setCode(String.valueOf(editor.editText.getText()));
            }
        }
    };

    public ScriptStepBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private ScriptStepBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(0, view, component);
        this.editor = (ActionSheetView) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.editor.setTag(null);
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
        this.viewModel = (ValueSlot) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ValueSlot slot = viewModel;
        if ((flags & 3) != 0 && slot != null && slot.value != null
                && !slot.value.getCode().contentEquals(String.valueOf(editor.editText.getText()))) {
            editor.editText.setText(slot.value.getCode());
        }
        if ((flags & 2) != 0) {
            editor.textChangeListener = codeListener;
        }
        if ((flags & 1) != 0) {
            editor.unusedButton.setOnClickListener(slot == null ? null : new DispatchClickListener(editor, 3, new CallbackDispatcher(0, slot)));
        }
    }
}
