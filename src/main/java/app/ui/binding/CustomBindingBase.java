package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.GroupItemHolder;

/**
 * Holds one AbstractListBinding view. The GroupItemHolder viewModel is assigned after construction.
 */
public abstract class CustomBindingBase extends ViewDataBinding {
    public final AbstractListBinding customView;
    // views end
    public GroupItemHolder viewModel;

    public CustomBindingBase(DataBindingComponent component,
                             View view,
                             AbstractListBinding customView) {
        super(2, view, component);
        this.customView = customView;
    }
}
