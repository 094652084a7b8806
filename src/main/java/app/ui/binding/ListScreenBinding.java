/*
 * Abstract binding for a list screen bound to a ListViewModel. The screen has a coordinator root,
 * a progress bar, an EmptyStateView for the items, a swipe refresh layout and a floating action
 * button. The constructor only stores the views it is given, and a subclass implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import review.ListViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
   /**
    * Holds the bound model; nothing in this class reads it.
    */
   public ListViewModel viewModel;
   public final CoordinatorLayout rootLayout;
   public final ProgressBar progressBar;
   public final EmptyStateView itemsList;
   public final SwipeRefreshLayout refreshLayout;
   public final FloatingActionButton fab;

   public ListScreenBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout, ProgressBar progressBar, EmptyStateView itemsList, SwipeRefreshLayout refreshLayout, FloatingActionButton fab) {
      super(1, root, bindingComponent);
      this.rootLayout = rootLayout;
      this.progressBar = progressBar;
      this.itemsList = itemsList;
      this.refreshLayout = refreshLayout;
      this.fab = fab;
   }

   public abstract void setViewModel(ListViewModel viewModel);
}
