/*
 * A binding with no variables or observed fields: invalidateAll sets one dirty bit and requests a
 * rebind, and executeBindings only clears that bit, so hasPendingBindings is true from
 * invalidateAll until the next executeBindings.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBinding extends GenericBinding {
   public long dirtyFlags;

   public EmptyBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Reports every variable id as handled, even though nothing is stored.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
