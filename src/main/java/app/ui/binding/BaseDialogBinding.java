/*
 * Keeps two buttons and a title text view for a dialog row and declares bindModel. Through it a
 * subclass such as ItemDetailBinding3 stores a ListPresenter in model and maps it onto those
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.model3.ListPresenter;
import databinding.BindingBase;

public abstract class BaseDialogBinding extends BindingBase {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialTextView titleView;
    public ListPresenter model;

    public abstract void bindModel(ListPresenter model);

    public BaseDialogBinding(DataBindingComponent component, View root, MaterialButton firstButton, MaterialButton secondButton, MaterialTextView titleView) {
        // With this base, ItemDetailBinding3 observes its model in slot 0.
        super(1, root, component);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
    }

}
