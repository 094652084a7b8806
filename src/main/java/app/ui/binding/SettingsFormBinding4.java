/*
 * Binding for a radio-group settings form that binds no variables. K never reports a change, and t
 * only clears the dirty flags, so the views stay as laid out. D sets bit 1 and calls M, and C
 * reports work pending until t clears it. sViewsWithIds maps thirteen view ids to slots 1 through
 * 13.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFormBinding4 extends RadioTextBinding {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   @Override
   public final boolean C() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void D() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean T(int variableId, Object variable) {
      // Every variable id is reported as handled, and nothing is stored.
      return true;
   }

   @Override
   public final void t() {
      // No view is updated; the flags are only reset so that C returns false.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * dirtyFlags keeps its default of zero until D is called, since the constructor only hands the
    * views to the superclass.
    */
   public SettingsFormBinding4(DataBindingComponent bindingComponent, View root, TextInputLayout inputLayout, AppCompatTextView titleView, RadioGroup radioGroup) {
      super((DataBindingComponent) bindingComponent, root, inputLayout, titleView, radioGroup);
   }

   static {
      SparseIntArray var0 = new SparseIntArray();
      sViewsWithIds = var0;
      var0.put(2131297318, 1);
      var0.put(2131297319, 2);
      var0.put(2131297321, 3);
      var0.put(2131297322, 4);
      var0.put(2131297323, 5);
      var0.put(2131297324, 6);
      var0.put(2131297325, 7);
      var0.put(2131297326, 8);
      var0.put(2131297327, 9);
      var0.put(2131297328, 10);
      var0.put(2131297320, 11);
      var0.put(2131296921, 12);
      var0.put(2131297317, 13);
   }
}
