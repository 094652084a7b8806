/*
 * Abstract base for an input-field binding. It holds an amount selector and a text input layout,
 * plus two bindable variables, enabled and viewModel. RadioFormBinding implements the setters that
 * store these variables and trigger a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.capture2.BooleanSettingHolder;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class InputFieldBinding4 extends ViewDataBinding {
    public final AmountInputView selector;
    public final TextInputLayout inputLayout;
    public Boolean mEnabled;
    public BooleanSettingHolder mViewModel;

    public InputFieldBinding4(DataBindingComponent data, View root, AmountInputView selector,
            TextInputLayout inputLayout) {
        // Reserves one observable slot, which RadioFormBinding uses for the view model.
        super(data, root, 1);
        this.selector = selector;
        this.inputLayout = inputLayout;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setViewModel(BooleanSettingHolder viewModel);
}
