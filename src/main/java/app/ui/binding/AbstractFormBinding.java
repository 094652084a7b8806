package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.ObjectPresenter;

/**
 * The variable editor form: its disabled check, the amount input, the operand type spinner, the
 * value's input layout, and the ObjectPresenter the subclass stores when the item variable is set.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;
    public final AmountInputView amountInput;
    public final CustomSpinner spinner;
    public final TextInputLayout inputLayout;
    public ObjectPresenter presenter;

    public AbstractFormBinding(Object bindingComponent, View root, MaterialCheckBox checkBox,
            AmountInputView amountInput, CustomSpinner spinner, TextInputLayout inputLayout) {
        super(1, root, bindingComponent);
        this.checkBox = checkBox;
        this.amountInput = amountInput;
        this.spinner = spinner;
        this.inputLayout = inputLayout;
    }
}
