/*
 * Abstract data-binding holder that keeps one LinearLayoutCompat header container and a
 * ListPresenter slot that subclasses set through setHeaderModel; it passes 1 as the first
 * superclass argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

public abstract class ListContainerBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat headerContainer;
    public ListPresenter headerModel;

    public abstract void setHeaderModel(ListPresenter listPresenter);

    public ListContainerBinding2(DataBindingComponent bindingComponent, View root, LinearLayoutCompat headerContainer) {
        super(1, root, bindingComponent);
        this.headerContainer = headerContainer;
    }
}
