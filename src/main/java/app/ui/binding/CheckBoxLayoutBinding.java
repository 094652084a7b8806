/*
 * Abstract base binding for a row holding a check box, a custom spinner and a text input layout.
 * The constructor sets the three views once as final fields, and the mutable data field holds a
 * ValueLabelViewModel for a concrete subclass to fill and bind.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.ValueLabelViewModel;

public abstract class CheckBoxLayoutBinding
        extends ViewDataBinding {

    public ValueLabelViewModel data;
    public final MaterialCheckBox checkBox;
    public final CustomSpinner customInput;
    public final TextInputLayout inputLayout;

    public CheckBoxLayoutBinding(DataBindingComponent bindingComponent, View root,
                                 MaterialCheckBox checkBox, CustomSpinner customInput, TextInputLayout inputLayout
    ) {
        super(1, root, bindingComponent);
        this.checkBox = checkBox;
        this.customInput = customInput;
        this.inputLayout = inputLayout;
    }
}
