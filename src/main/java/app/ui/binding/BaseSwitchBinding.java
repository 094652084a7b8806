package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import databinding.BindingBase;

/**
 * One text input, whose error line shows the view model's messages (a TextPresenter's).
 */
public abstract class BaseSwitchBinding extends BindingBase {
    public final TextInputLayout switchView;

    public BaseSwitchBinding(DataBindingComponent component, View root, TextInputLayout switchView) {
        super(0, root, component);
        this.switchView = switchView;
    }
}
