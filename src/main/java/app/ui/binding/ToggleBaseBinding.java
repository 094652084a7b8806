package app.ui.binding;

import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;

/** The toggle layout's base under the name its other including layouts use (see FirstCallbacks). */
public abstract class ToggleBaseBinding extends FirstCallbacks {
    public ToggleBaseBinding(Z.e_2 bindingComponent, View root, AmountInputView spinner, AmountInputView content,
            AmountInputView actionButton, AmountInputView termsCheckBox, AmountInputView label) {
        super(bindingComponent, root, spinner, content, actionButton, termsCheckBox, label);
    }
}
