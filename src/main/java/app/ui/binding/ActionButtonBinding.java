package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * The store's help dialog content: one action button below the text. No variables.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public ActionButtonBinding(DataBindingComponent component, View root, MaterialButton actionButton) {
        super(0, root, component);
        this.actionButton = actionButton;
    }
}
