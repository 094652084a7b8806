package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import app.presenter.MainPresenter;

/**
 * The macro list screen's binding: its add button, the coordinator it sits in, the list with its
 * empty state, and the MainPresenter the subclass stores through bindModel.
 */
public abstract class FabBindingBase extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton fabButton;
    public final CoordinatorLayout coordinatorLayout;
    public final EmptyStateView stateView;
    public MainPresenter model;

    public FabBindingBase(Object bindingComponent, View root, FloatingActionButton fabButton,
            CoordinatorLayout coordinatorLayout, EmptyStateView stateView) {
        super(1, root, bindingComponent);
        this.fabButton = fabButton;
        this.coordinatorLayout = coordinatorLayout;
        this.stateView = stateView;
    }

    public abstract void bindModel(MainPresenter model);
}
