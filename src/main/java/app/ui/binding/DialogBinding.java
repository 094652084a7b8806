/*
 * Abstract base for a dialog layout binding. It only stores the views handed to it (a title, an
 * included ListContainerBinding3, a dropdown sheet, a control view, four buttons and two check
 * boxes) and a FieldListScreen view model. Linking the view model to these views is left to the
 * concrete subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.FieldListScreen;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.ActionSheetView;
import com.obrimex.mobile.customview.ControlView;

public abstract class DialogBinding extends ViewDataBinding {

    public final ActionSheetView dropdown;
    public final MaterialButton firstButton;
    public final AppCompatCheckBox firstCheckBox;
    public final MaterialButton fourthButton;
    public final MaterialButton secondButton;
    public final AppCompatCheckBox secondCheckBox;
    public final ControlView stepView;
    /**
     * This is a nested binding object, not a widget, so its views are reached through that
     * binding's own fields.
     */
    public final ListContainerBinding3 spinner;
    public final AppCompatTextView titleView;
    public final MaterialButton thirdButton;
    /**
     * The base class never assigns this field; it stays null unless a subclass sets it.
     */
    public FieldListScreen mViewModel;
    public DialogBinding(DataBindingComponent bindingComponent, View root,
        AppCompatTextView titleView, ListContainerBinding3 spinner, ActionSheetView dropdown,
        ControlView stepView, MaterialButton firstButton, MaterialButton secondButton,
        AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
        MaterialButton thirdButton, MaterialButton fourthButton) {
        // The constructor does no view setup and only records the references, so callers must pass
        // views already resolved from the layout.
        super(3, root, bindingComponent);
        this.titleView = titleView;
        this.spinner = spinner;
        this.dropdown = dropdown;
        this.stepView = stepView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
    public abstract void setViewModel(FieldListScreen ViewModel);
}
