package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.photo.SingleSelectRadioGroup;

/**
 * The text input step's dialog (TextInputScreen): the input-type choice and the text field. No
 * variables.
 */
public abstract class InputLayoutBinding extends ViewDataBinding {
    public final SingleSelectRadioGroup mHelper;
    public final TextInputLayout mLayout;

    public InputLayoutBinding(DataBindingComponent component, View root, SingleSelectRadioGroup helper, TextInputLayout layout) {
        super(0, root, component);
        this.mHelper = helper;
        this.mLayout = layout;
    }
}
