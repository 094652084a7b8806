/*
 * Holds the views of a screen with a floating action button, a coordinator root and an empty-state
 * view, plus the MainPresenter that a subclass assigns through the abstract bindModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import app.presenter.MainPresenter;
import databinding.BindingBase;

public abstract class BaseFabBinding extends BindingBase {
    public final FloatingActionButton fab;
    public final CoordinatorLayout rootLayout;
    public final EmptyStateView stateView;
    public MainPresenter model;

    public abstract void bindModel(MainPresenter model);

    /**
     * The three views are final, so they stay fixed for the life of the binding; only model can be
     * swapped.
     */
    public BaseFabBinding(DataBindingComponent component, View root, FloatingActionButton fab, CoordinatorLayout rootLayout, EmptyStateView stateView) {
        super(1, root, component);
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.stateView = stateView;
    }

}
