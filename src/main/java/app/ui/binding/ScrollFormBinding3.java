/*
 * Binds a scrolling form to a GroupItemHolder: two text inputs edit the group's name and label,
 * and three included bindings (firstInclude, secondInclude and the base's customView) receive the
 * same holder through setItem. The parent forwards invalidateAll, setLifecycleOwner and the
 * pending-binding check to all three. At the end of its own executeBindings it runs each include's
 * bindings, so a holder handed over by setItem is bound in the same pass. The two ChangeCallbacks
 * write user edits back into the group only when the text differs from the stored value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextViewBindings;
import app.databinding.ChangeCallback;
import app.databinding.ViewDataBinding;
import app.detail.GroupItemHolder;
import formelement.RecorderElement;

import java.util.Objects;

public final class ScrollFormBinding3 extends CustomBindingBase {
   public static final ViewDataBinding.IncludedLayouts includeLayouts;
   public static final SparseIntArray viewIdToIndex;
   /**
    * Bit 1 means customView reported a general change, 2 the holder was replaced or fully changed,
    * 4 is property 176, 8 is property 147 and 16 is full invalidation.
    */
   public long mDirtyFlags;
   public final TextButtonBinding firstInclude;
   public final DialogButtonsBinding secondInclude;
   public final TextInputEditText mboundView1;
   public final TextInputEditText mboundView2;
   public final ChangeCallback titleListener = new ChangeCallback() {
      @Override
      public void onChange() {
         // The equals guard keeps executeBindings' own write of the group name into this field
         // from being written back to the group.
         String callbackArg_0 = TextViewBindings.getTextString(ScrollFormBinding3.this.mboundView1);
         GroupItemHolder viewModel = ScrollFormBinding3.this.viewModel;
         if (viewModel != null) {
            RecorderElement group = viewModel.group;
            if (group != null && !Objects.equals(group.getName(), callbackArg_0)) {
               viewModel.group.setName(callbackArg_0);
            }
         }

      }
   };
   public final ChangeCallback subtitleListener = new ChangeCallback() {
      @Override
      public void onChange() {
         String callbackArg_0 = TextViewBindings.getTextString(ScrollFormBinding3.this.mboundView2);
         GroupItemHolder viewModel = ScrollFormBinding3.this.viewModel;
         if (viewModel != null) {
            RecorderElement group = viewModel.group;
            if (group != null && !Objects.equals(group.getLabel(), callbackArg_0)) {
               viewModel.group.setLabel(callbackArg_0);
            }
         }

      }
   };

   static {
      includeLayouts = new ViewDataBinding.IncludedLayouts(9);
      // The view in slot 1 contains three included layouts, stored in slots 4, 5 and 6; the two
      // int arrays give their slots and layout resources in the same order as the tag strings.
      includeLayouts.setIncludes(1, new String[]{"nyqiwlpfalhtwlhdyqpfwpymqdemjje", "gggwnyjxvpogqdslmeveqjoodffqorccveelci", "iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt"}, new int[]{4, 5, 6}, new int[]{2131493056, 2131493054, 2131493055});
      viewIdToIndex = new SparseIntArray();
      // Two id-only input layouts are placed in slots 7 and 8 of the 9-slot array.
      viewIdToIndex.put(2131297805, 7);
      viewIdToIndex.put(2131297807, 8);
   }

   public ScrollFormBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeLayouts, viewIdToIndex));
   }

   private ScrollFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 6 is handed to the base, where it becomes customView; the local cast of the same slot
      // is not stored.
      super((DataBindingComponent) bindingComponent, root, (AbstractListBinding)bindings[6]);
      TextInputLayout titleLayout = (TextInputLayout)bindings[7];
      AbstractListBinding section = (AbstractListBinding)bindings[6];
      TextInputLayout subtitleLayout = (TextInputLayout)bindings[8];
      this.mDirtyFlags = -1L;

      ((ScrollView)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.firstInclude = (TextButtonBinding)bindings[4];
      if (this.firstInclude != null) {
         // Each include is linked back to this binding before invalidateAll below cascades into
         // it.
         this.firstInclude.containingBinding = this;
      }

      this.secondInclude = (DialogButtonsBinding)bindings[5];
      if (this.secondInclude != null) {
         this.secondInclude.containingBinding = this;
      }

      this.mboundView1 = (TextInputEditText)bindings[2];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (TextInputEditText)bindings[3];
      this.mboundView2.setTag((Object)null);
      if (this.customView != null) {
         this.customView.containingBinding = this;
      }

      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Own dirty bits are checked first. Otherwise the binding is pending if any include still
      // has work, checked in the order first, second, custom.
      if (this.firstInclude.hasPendingBindings()) {
         return true;
      }
      if (this.secondInclude.hasPendingBindings()) {
         return true;
      }
      return this.customView.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 16 is in every mask used in executeBindings (30, 22, 26, 18, 16), so the first pass
         // sets both texts, hands the holder to the includes and attaches the text callbacks.
         this.mDirtyFlags = 16L;
      }

      this.firstInclude.invalidateAll();
      this.secondInclude.invalidateAll();
      this.customView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
         case 0:
            AbstractListBinding section = (AbstractListBinding)object;
            // Changes in slot 0 are passed to onModelChange, which accepts only property 0.
            return this.onModelChange(fieldId);
         case 1:
            GroupItemHolder variable = (GroupItemHolder)object;
            switch(fieldId) {
               case 0:
                  synchronized(this) {
                     this.mDirtyFlags |= 2L;
                  }

                  return true;
               // Property 147 feeds the label input through mask 26, and property 176 feeds the
               // name input through mask 22.
               case 147:
                  synchronized(this) {
                     this.mDirtyFlags |= 8L;
                  }

                  return true;
               case 176:
                  synchronized(this) {
                     this.mDirtyFlags |= 4L;
                  }

                  return true;
               default:
                  return false;
            }
         default:
            return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.firstInclude.setLifecycleOwner(lifecycleOwner);
      this.secondInclude.setLifecycleOwner(lifecycleOwner);
      this.customView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (342 == variableId) {
         GroupItemHolder ViewModel = (GroupItemHolder)variable;
         // Slot 1 is used because onFieldChange treats slot 0 as the AbstractListBinding.
         this.updateRegistration(1, ViewModel);
         this.viewModel = ViewModel;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(342);
         this.requestRebind();
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public final boolean onModelChange(int fieldId) {
      switch(fieldId) {
         case 0:
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               // Bit 1 appears in none of the masks in executeBindings. It only makes
               // hasPendingBindings true, so a pass runs and the includes execute their own work.
               return true;
            }
         default:
            return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String androidTextAndroidStringTitle = null;
      String androidTextAndroidStringSubtitle = null;
      GroupItemHolder localViewModel = this.viewModel;
      if ((30L & dirtyFlags) != 0L) {
         // Mask 22 is full invalidation, holder or property 176; mask 26 is full invalidation,
         // holder or property 147. A null holder or group leaves that text null.
         if ((22L & dirtyFlags) != 0L && localViewModel != null) {
            RecorderElement group = localViewModel.group;
            if (group != null) {
               androidTextAndroidStringTitle = group.getName();
            }
         }

         if ((26L & dirtyFlags) != 0L && localViewModel != null) {
            RecorderElement group = localViewModel.group;
            if (group != null) {
               androidTextAndroidStringSubtitle = group.getLabel();
            }
         }
      }

      if ((18L & dirtyFlags) != 0L) {
         // Mask 18 is full invalidation or a replaced holder. All three includes receive the same
         // holder, which may be null.
         this.firstInclude.setItem(localViewModel);
         this.secondInclude.setItem(localViewModel);
         this.customView.setItem(localViewModel);
      }

      if ((22L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.mboundView1, androidTextAndroidStringTitle);
      }

      if ((16L & dirtyFlags) != 0L) {
         // Attached once, on the full pass. The label callback is attached before the label text
         // is set below, so its equals check is what stops the pushed label from being written
         // back.
         TextViewBindings.setOnTextChanged(this.mboundView1, this.titleListener);
         TextViewBindings.setOnTextChanged(this.mboundView2, this.subtitleListener);
      }

      if ((26L & dirtyFlags) != 0L) {
         TextViewBindings.setTextIfChanged(this.mboundView2, androidTextAndroidStringSubtitle);
      }

      // These run on every pass, whatever the parent's bits are, and after setItem above, so the
      // includes bind the holder they were just given.
      this.firstInclude.executeBindingsInternal();
      this.secondInclude.executeBindingsInternal();
      this.customView.executeBindingsInternal();
   }
}
