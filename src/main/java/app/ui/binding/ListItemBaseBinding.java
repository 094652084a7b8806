package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.ItemMenuController;
import com.obrimex.mobile.customview.ControlView;

/**
 * A list screen with an included header and the list view (its selected row, index and rows are
 * written back to the view model). Three observed fields: the header, the selected row and the
 * view model.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {
    public final ContainerBinding3 header;
    public final ControlView switcher;

    public ItemMenuController viewModel;

    public ListItemBaseBinding(DataBindingComponent component, View root, ContainerBinding3 header, ControlView switcher) {
        super(3, root, component);
        this.header = header;
        this.switcher = switcher;
    }
}
