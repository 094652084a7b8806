package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.AmountInputView;

/** The toggle layout's base under the name its other including layouts use (see FirstCallbacks). */
public abstract class ToggleBaseBinding extends FirstCallbacks {
    public ToggleBaseBinding(DataBindingComponent bindingComponent, View root, AmountInputView spinner, AmountInputView content,
            AmountInputView actionButton, AmountInputView termsCheckBox, AmountInputView label) {
        super(bindingComponent, root, spinner, content, actionButton, termsCheckBox, label);
    }
}
