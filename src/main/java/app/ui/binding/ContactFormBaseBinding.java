package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.ToggleController;
import app.capture2.BooleanSettingHolder;

/**
 * Base for the loop form: the title and three inputs, the enabled box and the included repeat
 * form, bound to a ToggleController and its BooleanSettingHolder. The loop screen reads the same
 * layout's binding as a CheckBoxRowBinding2, whose fields hold the same views.
 */
public abstract class ContactFormBaseBinding extends CheckBoxRowBinding2 {

    // variables
    public ToggleController controller;
    public BooleanSettingHolder settingHolder;
    // views
    public final AmountInputView titleInput;
    public final MaterialCheckBox enabledCheckBox;
    public final AmountInputView firstInput;
    public final AmountInputView secondInput;
    public final AmountInputView thirdInput;
    public final InputFieldBinding4 errorBinding;

    public ContactFormBaseBinding(DataBindingComponent bindingComponent, View root, AmountInputView titleInput,
            MaterialCheckBox enabledCheckBox, AmountInputView firstInput, AmountInputView secondInput,
            AmountInputView thirdInput, InputFieldBinding4 errorBinding) {
        // Three local field slots: the error row, the setting holder and the controller.
        super(bindingComponent, root, titleInput, enabledCheckBox, firstInput, secondInput, thirdInput, errorBinding);
        this.titleInput = titleInput;
        this.enabledCheckBox = enabledCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.errorBinding = errorBinding;
    }
}
