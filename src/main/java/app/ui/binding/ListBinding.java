/*
 * Binds a ListViewModel to a list view: the items of the model's DataLoader source become the
 * adapter data, and taps on rows within range post a CaptureEvent to the model's LiveData holder.
 * The dirty bits are 1 for a new model or its field 0, 2 for field 145 and 4 for a full
 * invalidation. executeBindings reloads the items on any of these bits, but repoints the click
 * listener only on bit 1 or 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.event.CaptureEvent;
import app.photo.ClickableRecyclerView;
import review.ListViewModel;
import review.ReviewItemViewModel;
import app.screen.BasePresenter;
import app.task.DataLoader;
import app.ui.holder.ViewTag;
import app.ui3.BindingUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.EmptyStateView;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;

public final class ListBinding extends ListScreenBinding {
   /**
    * Each entry pairs a view id with a slot index, 2 through 4.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public ListBinding.ItemSelectionListener selectionListener;
   public long dirtyFlags;

   static {
      sViewsWithIds.put(2131297092, 2);
      sViewsWithIds.put(2131297090, 3);
      sViewsWithIds.put(2131297093, 4);
   }

   public ListBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout navToolbar, ProgressBar progressBar, EmptyStateView itemsList, SwipeRefreshLayout swipeRefreshLayout, FloatingActionButton fab) {
      super((DataBindingComponent) bindingComponent, root, navToolbar, progressBar, itemsList, swipeRefreshLayout, fab);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 falls within both masks 7 and 5, so a full invalidation rebinds both the items
         // and the listener.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }
      ListViewModel viewModel = (ListViewModel)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else {
         if(fieldId != 145) {
            return false;
         }
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      }
      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      switch(variableId) {
      case 342:
         this.setViewModel((ListViewModel)variable);
         break;
      default:
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setViewModel(ListViewModel viewModel) {
      // Registers the model at slot 0 so its property changes are tracked there; bit 1 then marks
      // it for rebinding.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(342);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Bits that arrive after this snapshot stay set for the following pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ListViewModel viewModel = this.viewModel;
      ArrayList items = null;
      ListBinding.ItemSelectionListener selection = null;
      long changedFlags = 7L & dirtyFlags;
      if(changedFlags != 0L) {
         // For example, a field 145 change sets only bit 2; 5 & 2 is 0, so the listener stays as
         // it was while the items are still reread.
         if((dirtyFlags & 5L) != 0L && viewModel != null) {
            if(this.selectionListener == null) {
               selection = new ListBinding.ItemSelectionListener();
               this.selectionListener = selection;
            } else {
               selection = this.selectionListener;
            }

            selection.item = viewModel;
         }

         if(viewModel != null) {
            // With no model, items stays null, and that null is still passed to setAdapterData.
            items = ((DataLoader)viewModel.source).items;
         }
      }

      if(changedFlags != 0L) {
         BindingUtils.setAdapterData(this.itemsList, items);
      }

      if((dirtyFlags & 5L) != 0L) {
         // Assigned to the list's field directly; a null model leaves selection null and removes
         // the handler.
         this.itemsList.onItemClickListener = selection;
      }

   }

   public static final class ItemSelectionListener implements ClickableRecyclerView.OnItemClickListener {
      public ListViewModel item;

      @Override
      public final void onItemClick(View parent, View view, int position) {
         BasePresenter basePresenter = this.item;
         DataLoader loader = (DataLoader)basePresenter.source;
         // A position at or past the loader's current size does nothing.
         if(position < loader.items.size()) {
            ReviewItemViewModel review = (ReviewItemViewModel)loader.items.get(position);
            MutableLiveData liveData = (MutableLiveData)basePresenter.holder;
            // Each tap builds a new event whose content is a ViewTag holding the review's id,
            // narrowed to int, and its label; setValue is MutableLiveData's main-thread setter.
            CaptureEvent event = new CaptureEvent<>();
            int id = (int)review.getId();
            String label = review.getLabel();
            event.content = new ViewTag(id, null, label);
            liveData.setValue(event);
         }

      }
   }
}
