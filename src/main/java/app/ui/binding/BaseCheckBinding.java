package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ControlView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.OverlayPresenter;

/**
 * Base for the step detail form: the included container, the title field, the two check boxes,
 * the action button, the row list and the mode spinner, bound to an OverlayPresenter (variable
 * 342) and a checked state (variable 280).
 */
public abstract class BaseCheckBinding extends ViewDataBinding {

    // variables
    public OverlayPresenter selectionData;
    public Boolean checkedState;
    // views
    public final ContainerBinding3 controller;
    public final TextInputLayout layoutField;
    public final AppCompatCheckBox checkBox;
    public final MaterialButton actionButton;
    public final ControlView panel;
    public final AppCompatCheckBox secondCheckBox;
    public final CustomSpinner toggleView;

    public BaseCheckBinding(DataBindingComponent bindingComponent, View root, ContainerBinding3 controller,
            TextInputLayout layoutField, AppCompatCheckBox checkBox, MaterialButton actionButton, ControlView panel,
            AppCompatCheckBox secondCheckBox, CustomSpinner toggleView) {
        // Three local field slots: the container, the selected row and the presenter.
        super(3, root, bindingComponent);
        this.controller = controller;
        this.layoutField = layoutField;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.panel = panel;
        this.secondCheckBox = secondCheckBox;
        this.toggleView = toggleView;
    }

    public abstract void bindSelection(OverlayPresenter selection);
}
