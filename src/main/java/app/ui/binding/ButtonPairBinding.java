package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import sessionstate.SessionViewModelBase;

/**
 * Base for a form with an included section header and a pair of buttons, bound to a
 * SessionViewModelBase set through setItem.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {

    // variables
    public SessionViewModelBase itemModel;
    // views
    public final ListSectionBinding headerBinding;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ButtonPairBinding(DataBindingComponent bindingComponent, View root, ListSectionBinding headerBinding,
            MaterialButton firstButton, MaterialButton secondButton) {
        // Three local field slots: the item's model, the header and the item.
        super(3, root, bindingComponent);
        this.headerBinding = headerBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setItem(SessionViewModelBase item);
}
