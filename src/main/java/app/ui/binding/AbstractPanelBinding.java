package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The panel a screen's view stub inflates: one list, which the screen sets up as a paged recycler
 * (InflateListener2). No variables.
 */
public abstract class AbstractPanelBinding extends Z.k_2 {
    public final RecyclerView recyclerView;

    public AbstractPanelBinding(Z.e_2 component, View root, RecyclerView recyclerView) {
        super(0, root, component);
        this.recyclerView = recyclerView;
    }
}
