/*
 * A binding with no variables and no observed fields. D marks one bit and t only clears it, K
 * rejects every change, and T reports any variable as handled while ignoring its value.
 */
package app.ui.binding;

import android.view.View;

public final class PlaceholderBinding2 extends PlaceholderBindingBase {
   public long dirtyFlags;

   public PlaceholderBinding2(int localFieldCount, View root, Object component) {
      super(localFieldCount, root, component);
   }

   @Override
   public final void D() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean T(int variableId, Object value) {
      return true;
   }

   @Override
   public final void t() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
}
