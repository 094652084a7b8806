package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.AmountInputView;

import app.detail.ValueEditor;

/**
 * A variable assignment step's screen (64), bound to its ValueEditor: the variable's name and its
 * value, which the screen binds to the step through PropertyDelegate (23 and 24).
 */
public final class ValueSettingBinding extends ModelFormBinding<ValueEditor> {
    public final AmountInputView nameInput;
    public final AmountInputView valueInput;

    public ValueSettingBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private ValueSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        this.nameInput = (AmountInputView) bindings[1];
        this.valueInput = (AmountInputView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.nameInput.setTag(null);
        this.valueInput.setTag(null);
        R(view);
        D();
    }
}
