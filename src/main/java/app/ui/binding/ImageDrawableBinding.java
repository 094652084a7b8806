/*
 * Binds one Drawable to an image view. setIcon, called directly or through setVariable with id
 * 342, stores the icon, sets bit 1 and requests a rebind. executeBindings then sets the drawable
 * when bit 1 or the full-invalidation bit 2 is set. No observable is registered, and onFieldChange
 * always returns false, so changes come only through setIcon.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.databinding.ViewDataBinding;

public final class ImageDrawableBinding extends IconBindingBase {
   public long mDirtyFlags;

   public ImageDrawableBinding(DataBindingComponent bindingComponent, View[] roots) {
      // This binding spans several root views, and mapBindings collects the single bound view, the
      // image view, from all of them.
      this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
   }

   private ImageDrawableBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super((DataBindingComponent) bindingComponent, roots[0], (AppCompatImageView)bindings[0]);
      this.mDirtyFlags = -1L;

      this.imageView.setTag((Object)null);
      // Every root is tagged, while only roots[0] is passed to the base as the root view.
      this.setRootTag(roots);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (342 == variableId) {
         this.setIcon((Drawable)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final void setIcon(Drawable Icon) {
      this.icon = Icon;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(342);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Drawable localIcon = this.icon;
      // Mask 3 covers a new icon (bit 1) and full invalidation (bit 2), so the first pass sets the
      // image even when no icon was ever set, passing null.
      if ((3L & dirtyFlags) != 0L) {
         this.imageView.setImageDrawable(localIcon);
      }

   }
}
