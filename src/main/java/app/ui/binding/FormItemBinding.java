/*
 * Abstract data-binding holder for a settings form item: it exposes ten view references as final
 * fields and one SettingsViewModel variable that a concrete subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.SettingsViewModel;

public abstract class FormItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final FlexboxLayout chipGroup;
    public final Barrier barrier;
    public final AppCompatCheckBox secondCheckBox;
    public final MaterialButton firstButton;
    public final CustomSpinner spinner;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final TextInputLayout inputLayout;
    /**
     * The constructor leaves this null.
     */
    public SettingsViewModel viewModel;

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    /**
     * Parameters are taken by position, in an order that differs from the field declarations:
     * check box, input layout, flexbox, barrier, second check box, first button, spinner, then the
     * second, third and fourth buttons. Swapping two arguments of the same type would compile but
     * bind the wrong views.
     */
    public FormItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatCheckBox appCompatCheckBox,
                           TextInputLayout textInputLayout, FlexboxLayout flexboxLayout, Barrier barrier,
                           AppCompatCheckBox appCompatCheckBox2, MaterialButton materialButton, CustomSpinner customSpinner,
                           MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4) {
        super(1, view, dataBindingComponent);
        this.checkBox = appCompatCheckBox;
        this.inputLayout = textInputLayout;
        this.chipGroup = flexboxLayout;
        this.barrier = barrier;
        this.secondCheckBox = appCompatCheckBox2;
        this.firstButton = materialButton;
        this.spinner = customSpinner;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
    }
}
