package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import app.setup.CapturePage;

/**
 * Abstract binding of the capture summary page: its clickable root layout; subclasses bind a
 * CapturePage through setItem.
 */
public abstract class ItemSummaryBinding extends Z.k_2 {
    public final ViewGroup rootLayout;

    public CapturePage item;

    public ItemSummaryBinding(Z.e_2 bindingComponent, View root, ViewGroup rootLayout) {
        super(1, root, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(CapturePage page);
}
