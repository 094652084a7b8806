/*
 * Abstract binding that holds a button, a nested EditorActionContainerBinding and a ControlView
 * for a DocumentScreen model. The constructor only stores the three views and passes 3 to super.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.detail.DocumentScreen;
import com.obrimex.mobile.customview.ControlView;

public abstract class ButtonFieldBinding extends ViewDataBinding {
    /**
     * The constructor does not set this, so it is null until it is assigned.
     */
    public DocumentScreen model;
    public final MaterialButton buttonField;
    public final EditorActionContainerBinding dateBlock;
    public final ControlView switchField;

    public ButtonFieldBinding(final DataBindingComponent bindingComponent, final View root, final MaterialButton buttonField, final EditorActionContainerBinding dateBlock, final ControlView switchField) {
        super(3, root, bindingComponent);
        this.buttonField = buttonField;
        this.dateBlock = dateBlock;
        this.switchField = switchField;
    }
}
