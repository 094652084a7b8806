/*
 * Abstract binding base that keeps a layout's amount toggle view and text input as final public
 * fields, set once in the constructor from views its subclass passes in.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckableFieldBinding extends ViewDataBinding {
    public final AmountInputView toggleField;

    public CheckableFieldBinding(DataBindingComponent bindingComponent, View view, AmountInputView toggleField, TextInputEditText inputText) {
        super(0, view, bindingComponent);
        this.toggleField = toggleField;
        this.inputText = inputText;
    }

    /**
     * Although declared below the constructor, this final field is still assigned exactly once
     * there.
     */
    public final TextInputEditText inputText;
}
