package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.DetailScreen;
import app.detail.ItemMenuController;
import app.detail.OverlayPresenter;

/**
 * The included panel layout (qprvmtgtkufjgrdheexhktldsfv). Its parents hand it the model they show
 * under three names: the colour picker a DetailScreen, the list panel an ItemMenuController, the
 * detail form the selected OverlayPresenter. All three set the one variable.
 */
public abstract class ContainerBinding3 extends ViewDataBinding {
    public Object model;

    public ContainerBinding3(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public abstract void setModel(Object model);

    public final void setViewModel(DetailScreen screen) {
        setModel(screen);
    }

    public final void setItem(ItemMenuController controller) {
        setModel(controller);
    }

    public final void bindSelection(OverlayPresenter selection) {
        setModel(selection);
    }
}
