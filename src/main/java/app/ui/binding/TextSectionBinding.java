/*
 * Abstract binding with one text view for an ExpiringContentViewModel. Subclasses implement
 * bindModel, and the constructor passes 2 to super.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.ExpiringContentViewModel;

public abstract class TextSectionBinding extends ViewDataBinding {
    /**
     * The constructor does not set this, so it is null until it is assigned.
     */
    public ExpiringContentViewModel model;
    public final AppCompatTextView reference;

    public TextSectionBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatTextView reference) {
        super(2, root, bindingComponent);
        this.reference = reference;
    }

    public abstract void bindModel(ExpiringContentViewModel expiringViewModel);
}
