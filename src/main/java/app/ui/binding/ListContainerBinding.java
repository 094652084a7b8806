package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

/**
 * The included list header layout (eooupvdsywfiqpsunjxahgkkpitpykttlphau), bound to the list
 * presenter of the screen that includes it.
 */
public abstract class ListContainerBinding extends ViewDataBinding {
    public ListPresenter viewModel;

    public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public abstract void setViewModel(ListPresenter viewModel);
}
