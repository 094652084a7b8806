package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

/**
 * The list's row of action chips (the included chip layouts inside one container), bound to the
 * list presenter. One observed field: the presenter.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
    public final LinearLayoutCompat chipsContainer;

    public ListPresenter listPresenter;

    public ListHeaderBinding(DataBindingComponent component, View root, LinearLayoutCompat chipsContainer) {
        super(1, root, component);
        this.chipsContainer = chipsContainer;
    }

    public abstract void setListPresenter(ListPresenter presenter);
}
