/*
 * Base for a form-row binding that groups two TextInputLayouts, a checkbox, a CustomSpinner and an
 * AmountInputView, with an EditorPresenter as its bound model. It only stores the five views
 * passed in by the subclass. The viewModel field is not set by this constructor, so it stays null
 * until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.EditorPresenter;

public abstract class InputFieldBindingBase extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public final AppCompatCheckBox checkBox;
    public final CustomSpinner customField;
    public final AmountInputView customView;
    public final TextInputLayout secondInputLayout;
    // views end
    public EditorPresenter viewModel;

    public InputFieldBindingBase(DataBindingComponent component,
                                 View view,
                                 TextInputLayout inputLayout,
                                 AppCompatCheckBox checkBox,
                                 CustomSpinner customField,
                                 AmountInputView customView,
                                 TextInputLayout secondInputLayout) {
        super(1, view, component);
        this.inputLayout = inputLayout;
        this.checkBox = checkBox;
        this.customField = customField;
        this.customView = customView;
        this.secondInputLayout = secondInputLayout;
    }
}
