/*
 * Abstract binding that holds one TextInputLayout, fixed at construction, plus two variables, a
 * Boolean checked and a CustomCondition viewModel; how they reach the view is left to subclasses.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.detail.CustomCondition;

public abstract class TextInputBinding extends ViewDataBinding {

    public TextInputBinding(DataBindingComponent bindingComponent, View root,
                            TextInputLayout textInputLayout) {
        super(1, root, bindingComponent);
        this.textInputLayout = textInputLayout;
    }

    public Boolean checked;
    public CustomCondition viewModel;
    public final TextInputLayout textInputLayout;
}
