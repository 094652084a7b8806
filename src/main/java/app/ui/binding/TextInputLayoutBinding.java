package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The binding of a labelled text field: its input and the layout that holds hint and helper text. */
public abstract class TextInputLayoutBinding extends ViewDataBinding {
    public final TextInputEditText textInput;
    public final TextInputLayout textLayout;

    public TextInputLayoutBinding(DataBindingComponent bindingComponent, View root, TextInputEditText textInput, TextInputLayout textLayout) {
        super(0, root, bindingComponent);
        this.textInput = textInput;
        this.textLayout = textLayout;
    }
}
