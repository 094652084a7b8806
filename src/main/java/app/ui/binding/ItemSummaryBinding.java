package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import app.setup.CapturePage;

/**
 * Abstract binding of the capture summary page: its clickable root layout; subclasses bind a
 * CapturePage through setItem.
 */
public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final ViewGroup rootLayout;

    public CapturePage item;

    public ItemSummaryBinding(DataBindingComponent bindingComponent, View root, ViewGroup rootLayout) {
        super(1, root, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(CapturePage page);
}
