package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The panel a screen's view stub inflates or its layout includes: one list, which the screen sets
 * up with its adapter (InflateListener2, TuningFragment); the implementation (binding.ListPanelBinding)
 * fills it from the list presenter bound as variable 342.
 */
public abstract class AbstractPanelBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public AbstractPanelBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        super(1, root, component);
        this.recyclerView = recyclerView;
    }
}
