package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.CaptureTimeoutPresenter;

/**
 * The capture timeout dialog (DialogFragment, 158): one option per stored timeout mode, as
 * CaptureTask reads it: 0 from the click's delay, 1 none, 2 the custom value. One variable, the
 * dialog's view model.
 */
public abstract class OptionsBinding extends ViewDataBinding {
    public final AppCompatRadioButton fromDelayOption;
    public final AppCompatRadioButton noTimeoutOption;
    public final AppCompatRadioButton customOption;

    public CaptureTimeoutPresenter viewModel;

    public OptionsBinding(DataBindingComponent component, View root, AppCompatRadioButton fromDelayOption,
            AppCompatRadioButton noTimeoutOption, AppCompatRadioButton customOption) {
        super(1, root, component);
        this.fromDelayOption = fromDelayOption;
        this.noTimeoutOption = noTimeoutOption;
        this.customOption = customOption;
    }
}
