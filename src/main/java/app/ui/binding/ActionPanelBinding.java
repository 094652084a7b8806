package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.setup.PermissionPage;

/**
 * Abstract binding of the permission page: three buttons; subclasses bind a PermissionPage through
 * setItem.
 */
public abstract class ActionPanelBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public PermissionPage item;

    public ActionPanelBinding(DataBindingComponent bindingComponent, View root, MaterialButton firstButton,
                              MaterialButton secondButton, MaterialButton thirdButton) {
        super(1, root, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setItem(PermissionPage page);
}
