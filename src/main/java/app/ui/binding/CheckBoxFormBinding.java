package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.detail.ComparisonBlock;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * A comparison condition's row: its enabled check, three spinners (left operand, operator, right
 * operand type), the value input, the label and the submit button. One observed field: the item.
 */
public abstract class CheckBoxFormBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final CustomSpinner firstField;
    public final CustomSpinner secondField;
    public final CustomSpinner thirdField;
    public final TextInputLayout fieldLayout;
    public final AppCompatTextView labelView;
    public final MaterialButton submitButton;

    public ComparisonBlock mItem;
    public Boolean mChecked;

    public CheckBoxFormBinding(DataBindingComponent component, View root, AppCompatCheckBox checkBox, CustomSpinner firstField,
            CustomSpinner secondField, CustomSpinner thirdField, TextInputLayout fieldLayout,
            AppCompatTextView labelView, MaterialButton submitButton) {
        super(1, root, component);
        this.checkBox = checkBox;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fieldLayout = fieldLayout;
        this.labelView = labelView;
        this.submitButton = submitButton;
    }

    public abstract void setItem(ComparisonBlock item);
}
