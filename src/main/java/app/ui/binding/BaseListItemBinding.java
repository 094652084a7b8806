package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

/**
 * The row of included panels inside a horizontal scroll: its container and the ListPresenter that
 * every panel shows, stored by the subclass's setItem.
 */
public abstract class BaseListItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public ListPresenter item;

    public BaseListItemBinding(Object bindingComponent, View root, LinearLayoutCompat container) {
        super(1, root, bindingComponent);
        this.container = container;
    }

    public abstract void setItem(ListPresenter item);
}
