package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obrimex.mobile.customview.ControlView;

import app.detail.ItemPresenter;

/**
 * Base for a list panel with an included card grid, bound to an ItemPresenter (variable 342).
 */
public abstract class ContentPanelBase extends ViewDataBinding {

    // variables
    public ItemPresenter data;
    // views
    public final CardGridBinding cardGrid;
    public final ControlView listView;

    public ContentPanelBase(DataBindingComponent bindingComponent, View root, CardGridBinding cardGrid, ControlView listView) {
        // Three local field slots: the card grid, the selected row and the presenter.
        super(3, root, bindingComponent);
        this.cardGrid = cardGrid;
        this.listView = listView;
    }
}
