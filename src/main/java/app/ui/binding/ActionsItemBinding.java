/*
 * Binds a LoadableController to a title view and four control buttons, and also handles clicks on
 * the title itself. K and setItem record changes as bits in dirtyFlags, and t takes and clears
 * those bits under the lock. When the item was replaced or a full rebind is pending, t rebuilds
 * the five cached click listeners; on any change it refreshes the title text. Each nested listener
 * holds the item assigned at the last rebind and forwards its click to that item's navigator,
 * lifecycle state, bridge, or enter and exit methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import java.util.Stack;

import action.queue.ActionQueue;
import action.queue.RemoveOrCheckAction;
import action.queue.ResetViewAction;
import app.attributes.AttributeBundle;
import app.base.LoadableController;
import app.binding.TextViewBindings;
import app.capture.listener.CaptureListener;
import app.check.ScreenStack;
import app.contract.LabelHolder;
import app.contract.RawItemList;
import app.ui7.ScreenView;
import com.obrimex.mobile.customview.ControlButton;

public final class ActionsItemBinding extends CardBinding {
   /**
    * Pending-change bits: 1 when the item is replaced or reports field 0, 2 when it reports field
    * 204, and 4 for a full rebind.
    */
   public long dirtyFlags;
   /**
    * Listener instances are created once, on first need, and reused; t only swaps the item they
    * hold.
    */
   public PageClickListener pageListener;
   public DetailClickListener detailListener;
   public ReloadClickListener reloadListener;
   public RefreshClickListener refreshListener;
   public ToggleClickListener toggleListener;

   public ActionsItemBinding(DataBindingComponent component, View root, ControlButton detailButton, ControlButton pageButton, ControlButton toggleButton, AppCompatTextView titleView, ControlButton refreshButton) {
      super((DataBindingComponent) component, root, detailButton, pageButton, toggleButton, titleView, refreshButton);
   }

   @Override
   public final void D() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }

      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else {
         if(fieldId != 204) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      }

      return true;
   }

   @Override
   public final boolean T(int variableId, Object value) {
      if(342 == variableId) {
         this.setItem((LoadableController)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setItem(LoadableController item) {
      this.W(0, item);
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.s(342);
      this.M();
   }

   @Override
   public final void t() {
      long flags;
      synchronized(this) {
         // Copying and clearing the bits in one locked step means a change reported while the
         // views are being updated sets fresh bits for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LoadableController item = this.item;
      String label = null;
      DetailClickListener detail = null;
      // Any of bits 1, 2 or 4 requires the label to be recomputed.
      long changed = 7L & flags;
      RefreshClickListener refresh;
      PageClickListener page;
      ReloadClickListener reload;
      ToggleClickListener toggle;
      if(changed != 0L) {
         // Listeners are rebuilt only for bits 1 or 4. With a null item every listener stays null,
         // so the calls below clear all five click handlers.
         if((flags & 5L) != 0L && item != null) {
            refresh = this.refreshListener;
            if(refresh == null) {
               refresh = new RefreshClickListener();
               this.refreshListener = refresh;
            }

            refresh.item = item;
            page = this.pageListener;
            if(page == null) {
               page = new PageClickListener();
               this.pageListener = page;
            }

            page.item = item;
            detail = this.detailListener;
            if(detail == null) {
               detail = new DetailClickListener();
               this.detailListener = detail;
            }

            detail.item = item;
            reload = this.reloadListener;
            if(reload == null) {
               reload = new ReloadClickListener();
               this.reloadListener = reload;
            }

            reload.item = item;
            toggle = this.toggleListener;
            if(toggle == null) {
               toggle = new ToggleClickListener();
               this.toggleListener = toggle;
            }

            toggle.item = item;
         } else {
            refresh = null;
            page = null;
            detail = null;
            reload = null;
            toggle = null;
         }

         if(item != null) {
            RawItemList payload = item.payload;
            // A payload that is not a LabelHolder, including a null payload, falls back to a
            // string resource read through resolver3. For example, a field-204 change on such an
            // item resets the title to that resource text.
            label = payload instanceof LabelHolder ? ((LabelHolder)payload).getLabel() : item.resolver3.getString(2131952188);
         }
      } else {
         label = null;
         refresh = null;
         page = null;
         reload = null;
         toggle = null;
      }

      // Skipped when only bit 2 is set, so a label-only change leaves the installed listeners in
      // place.
      if((flags & 5L) != 0L) {
         this.detailButton.setOnClickListener(detail);
         this.pageButton.setOnClickListener(page);
         this.toggleButton.setOnClickListener(toggle);
         this.titleView.setOnClickListener(reload);
         this.refreshButton.setOnClickListener(refresh);
      }

      if(changed != 0L) {
         TextViewBindings.setTextIfChanged(this.titleView, label);
      }
   }

   @Override
   public final boolean C() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Does nothing when the item has no payload. Otherwise it enqueues screen 206 on the navigator,
    * with the payload under key 21 and a queue of follow-up actions under key 20.
    */
   public static final class DetailClickListener implements View.OnClickListener {
      public LoadableController item;

      @Override
      public final void onClick(View view) {
         LoadableController item = this.item;
         RawItemList payload = item.payload;
         if(payload != null) {
            AttributeBundle bundle = new AttributeBundle();
            bundle.put(21, payload);
            ActionQueue queue = new ActionQueue();
            CaptureListener listener;
            // The reset action is queued before the remove-or-check action, and both use the same
            // listener; item.listener must be a CaptureListener, or the cast throws.
            queue.enqueueImmediate(new ResetViewAction(listener = (CaptureListener)item.listener));
            queue.enqueueImmediate(new RemoveOrCheckAction(item.repository, 0, listener));
            bundle.put(20, queue);
            item.navigator.enqueueScreen(206, bundle);
         }

      }
   }

   /**
    * Acts only when tryAcquire(700L, 1) on the item's lifecycle state returns false; it then
    * inspects the top of the back stack, if there is one.
    */
   public static final class PageClickListener implements View.OnClickListener {
      public LoadableController item;

      @Override
      public final void onClick(View view) {
         LoadableController item = this.item;
         if(!item.lifecycleState.tryAcquire(700L, 1)) {
            ScreenStack navigator = item.navigator;
            Stack<ScreenView> backStack = navigator.backStack;
            if(backStack.size() != 0) {
               ScreenView screen = backStack.peek();
               // A screen that is not ready is set to refreshing, and listeners are notified only
               // if that call made it ready. An empty stack or an already ready top screen leaves
               // everything unchanged.
               if(screen != null && !screen.isReady()) {
                  screen.setRefreshing(true);
                  if(screen.isReady()) {
                     navigator.notifyListeners(screen, true);
                     return;
                  }
               }
            }
         }

      }
   }

   /**
    * Wired to refreshButton; a click calls onEnter on the bound item.
    */
   public static final class RefreshClickListener implements View.OnClickListener {
      public LoadableController item;

      @Override
      public final void onClick(View view) {
         this.item.onEnter();
      }
   }

   /**
    * Wired to the title view rather than a button, so tapping the title calls onExit on the bound
    * item.
    */
   public static final class ReloadClickListener implements View.OnClickListener {
      public LoadableController item;

      @Override
      public final void onClick(View view) {
         this.item.onExit();
      }
   }

   /**
    * Wired to toggleButton; a click shows the bound item's bridge.
    */
   public static final class ToggleClickListener implements View.OnClickListener {
      public LoadableController item;

      @Override
      public final void onClick(View view) {
         this.item.bridge.show();
      }
   }
}
