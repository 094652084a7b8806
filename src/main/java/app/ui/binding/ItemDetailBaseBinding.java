package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.detail.FunctionCondition;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * A function condition's row: the included header cell, the enabled check, the function and type
 * spinners, the value input, the function's name and the button that picks it. Observed fields:
 * the header's state, the header and the condition.
 */
public abstract class ItemDetailBaseBinding extends ViewDataBinding {
    public final ActionCell headerBinding;
    public final AppCompatCheckBox conditionCheckBox;
    public final CustomSpinner functionSpinner;
    public final CustomSpinner typeSpinner;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView functionNameText;
    public final MaterialButton functionButton;

    public FunctionCondition condition;
    public Boolean checkedValue;

    public ItemDetailBaseBinding(DataBindingComponent component, View root, ActionCell headerBinding,
            AppCompatCheckBox conditionCheckBox, CustomSpinner functionSpinner, CustomSpinner typeSpinner,
            TextInputLayout inputLayout, AppCompatTextView functionNameText, MaterialButton functionButton) {
        super(3, root, component);
        this.headerBinding = headerBinding;
        this.conditionCheckBox = conditionCheckBox;
        this.functionSpinner = functionSpinner;
        this.typeSpinner = typeSpinner;
        this.inputLayout = inputLayout;
        this.functionNameText = functionNameText;
        this.functionButton = functionButton;
    }

    public abstract void setItem(FunctionCondition item);
}
