/*
 * Abstract data binding for a row that combines a nested ListSectionBinding with a title text
 * view. It keeps a ToggleViewModel in a public field, and concrete subclasses define setModel to
 * supply it and refresh the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.toggle.ToggleViewModel;

public abstract class ActionRowBinding extends ViewDataBinding {

    public ToggleViewModel model;

    public final ListSectionBinding row;

    public final AppCompatTextView titleText;

    public ActionRowBinding(DataBindingComponent bindingComponent, View root, ListSectionBinding row, AppCompatTextView titleText) {
        super(2, root, bindingComponent);
        this.row = row;
        this.titleText = titleText;
    }

    public abstract void setModel(ToggleViewModel model);
}
