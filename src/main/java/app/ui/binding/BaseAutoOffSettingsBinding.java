package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Another name for {@link SwitchBinding}, the auto screen-off form's binding, as its implementation names it. */
public abstract class BaseAutoOffSettingsBinding extends SwitchBinding {

    public BaseAutoOffSettingsBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton,
            SwitchMaterial switchView) {
        super(bindingComponent, root, actionButton, switchView);
    }
}
