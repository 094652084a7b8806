package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * Shared base of two layouts with six bound views each: a typed list row (check image, four
 * texts, action image) and the app-icon form (two inputs, the included value row, the choices,
 * the check button and the icon). Each constructor fills the names its layout uses, so the views
 * are held as Object and users cast by layout. The model is held the same way.
 */
public abstract class FormFieldsBinding3 extends ViewDataBinding {
    public Object checkbox;
    public Object inputField2;
    public Object inputField3;
    public Object inputField4;
    public Object inputField5;
    public Object inputField6;

    public Object actionsSelector;
    public Object actionLayout;
    public Object choicesSelector;
    public Object appChoices;
    public Object iconView;

    public Object pendingHolder;

    public FormFieldsBinding3(DataBindingComponent component, View root, AppCompatImageView checkbox, AppCompatTextView field2,
            AppCompatTextView field3, AppCompatTextView field4, AppCompatTextView field5, AppCompatImageView field6) {
        super(2, root, component);
        this.checkbox = checkbox;
        this.inputField2 = field2;
        this.inputField3 = field3;
        this.inputField4 = field4;
        this.inputField5 = field5;
        this.inputField6 = field6;
    }

    public FormFieldsBinding3(DataBindingComponent component, View root, TextInputLayout actionsSelector,
            TextInputLayout actionLayout, TextValueBinding choicesSelector, ChipSelectorView appChoices,
            MaterialButton checkbox, AppCompatImageView iconView) {
        super(2, root, component);
        this.actionsSelector = actionsSelector;
        this.actionLayout = actionLayout;
        this.choicesSelector = choicesSelector;
        this.appChoices = appChoices;
        this.checkbox = checkbox;
        this.iconView = iconView;
    }
}
