/*
 * Binds a ListPresenter to a single image view, built over an array of root views, giving the
 * image a click listener and an accessibility description. setItem and K mark bit 1, and D marks
 * bit 2. t installs the click listener on either bit but sets the description only on bit 2,
 * because the description never depends on the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;
import view.AccessibilityHelper;

public final class ImageActionBinding extends ImageBindingBase {
   /**
    * All bits are set at construction; the constructor's D call then narrows them to 2.
    */
   public long dirtyFlags = -1L;
   public ButtonClickListener buttonListener;
   public final AppCompatImageView imageView;

   public ImageActionBinding(DataBindingComponent component, View[] roots) {
      this(component, roots, ViewDataBinding.mapBindings(component, roots, 1, null, null));
   }

   private ImageActionBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
      // Only the first root becomes the superclass root, while the whole array is passed to S.
      super(1, roots[0], component);
      this.imageView = (AppCompatImageView)bindings[0];
      this.imageView.setTag(null);
      this.S(roots);
      this.D();
   }

   @Override
   public final void D() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      boolean handled = false;
      if(localFieldId != 0) {
         return false;
      }

      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final boolean T(int variableId, Object value) {
      if(342 == variableId) {
         this.setItem((ListPresenter)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setItem(ListPresenter item) {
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
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ListPresenter item = this.item;
      // Example: setItem(null) sets bit 1, so changed is 1 and the listener stays null, which
      // removes the image's click handler while leaving the description unchanged.
      long changed = 3L & flags;
      ButtonClickListener listener;
      if(changed != 0L && item != null) {
         listener = this.buttonListener;
         if(listener == null) {
            listener = new ButtonClickListener();
            this.buttonListener = listener;
         }

         listener.item = item;
      } else {
         listener = null;
      }

      if(changed != 0L) {
         this.imageView.setOnClickListener(listener);
      }

      // The description comes from a fixed string resource, so it is applied only on a full
      // rebind.
      if((flags & 2L) != 0L) {
         AppCompatImageView image = this.imageView;
         AccessibilityHelper.applyDescription(image, 2131953352, image);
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
    * Holds the presenter from the last rebind; every click passes the fixed argument 7, whichever
    * view was clicked.
    */
   public static final class ButtonClickListener implements View.OnClickListener {
      public ListPresenter item;

      @Override
      public final void onClick(View view) {
         this.item.loadItemAt(7);
      }
   }
}
