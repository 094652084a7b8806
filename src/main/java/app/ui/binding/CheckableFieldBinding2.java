/*
 * Declares the abstract data binding for a layout with a check box, an action button, two
 * CustomSpinner fields, a text input layout and a hint label, plus one SystemViewModel slot. The
 * constructor hands the root view and binding component to ViewDataBinding and keeps each view in
 * a final field, so the view references never change after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.detail.SystemViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.CustomSpinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableFieldBinding2 extends ViewDataBinding {

    public final MaterialCheckBox checkBox;

    public final MaterialButton actionButton;

    public final CustomSpinner leftField;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView hintLabel;

    public final CustomSpinner rightField;


    /**
     * Mutable, unlike the view fields; no setter for it is declared in this class.
     */
    public SystemViewModel valueField;

    public CheckableFieldBinding2(
            final DataBindingComponent _bindingComponent,
            final View root,
            final MaterialCheckBox checkBox,
            final MaterialButton actionButton,
            final CustomSpinner leftField,
            final TextInputLayout inputLayout,
            final AppCompatTextView hintLabel,
            final CustomSpinner rightField) {
        super(1, root, _bindingComponent);
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.leftField = leftField;
        this.inputLayout = inputLayout;
        this.hintLabel = hintLabel;
        this.rightField = rightField;
    }

}
