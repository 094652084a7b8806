package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.AutoOffController;

/**
 * Base for the auto screen-off settings form, bound to an AutoOffController set through setItem.
 */
public abstract class BaseAutoOffSettingsBinding extends Z.k_2 {

    // variables
    public AutoOffController item;
    // views
    public final MaterialButton actionButton;
    public final SwitchMaterial switchView;

    public BaseAutoOffSettingsBinding(Z.e_2 bindingComponent, View root, MaterialButton actionButton,
            SwitchMaterial switchView) {
        // One local field slot: the controller.
        super(1, root, bindingComponent);
        this.actionButton = actionButton;
        this.switchView = switchView;
    }

    public abstract void setItem(AutoOffController item);
}
