/*
 * Wraps a bottom navigation layout whose only bound content is one included layout, held in
 * includedBinding. Pending checks, invalidation, the lifecycle owner and execution are all passed
 * on to that child, so its state counts as this binding's state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
public final class NavBarBinding extends NavigationBinding {
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   static {
      // Five binding slots; slot 0 includes one layout, which is placed at slot 1.
      includedLayouts = new ViewDataBinding.IncludedLayouts(5);
      includedLayouts.setIncludes(0, new String[]{"fleeqwgwmoan"}, new int[]{1}, new int[]{2131493271});
      sViewsWithIds = new SparseIntArray();
      // Pairs three view ids with slots 2, 3 and 4.
      sViewsWithIds.put(2131298018, 2);
      sViewsWithIds.put(2131297567, 3);
      sViewsWithIds.put(2131296509, 4);
   }

   public NavBarBinding(DataBindingComponent bindingComponent, View root, BottomNavigationView navToolbar, ToolbarBinding toolbar, ProgressBar progressBar) {
      super((DataBindingComponent) bindingComponent, root, navToolbar, toolbar, progressBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending when either this binding's bits or the included binding has work.
      if(this.includedBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // The child is invalidated too, so a full rebind also redraws the included layout.
      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }
      ToolbarBinding toolbar = (ToolbarBinding)object;
      // A field 0 change on slot 0 sets bit 1; any other field id returns false.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included binding gets the same owner, so its LiveData observers follow the same
      // lifecycle.
      this.includedBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id and stores nothing.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
      // Nothing else is bound here; execution only flushes the child.
      this.includedBinding.executePendingBindings();
   }
}
