/*
 * Binds an ItemScreen to an edit field, a text input layout and two buttons, in both directions:
 * the item title fills the field, and typing writes it back through textListener. Changes arrive
 * as dirty bits: 1 for a replaced view model or its field 0, 2 for field 82, 4 for field 83 and 8
 * for a full invalidation. executeBindings reapplies only the views whose bits are set. The
 * toggled value shows or hides the positive button and the input layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model3.ItemScreen;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public final class InputFieldBinding5 extends DialogButtonsBinding {
   public final TextInputEditText inputField;
   public long dirtyFlags;
   public InputFieldBinding5.ClearClickListener clearHandler;
   public InputFieldBinding5.SaveClickListener saveHandler;
   /**
    * Inverse binding: reads the field's current text and stores it as the item title; when there
    * is no view model the edit is dropped.
    */
   public final InverseBindingListener textListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String text = TextViewBindingAdapter.getTextString(InputFieldBinding5.this.inputField);
         ItemScreen itemScreen = InputFieldBinding5.this.viewModel;
         if(itemScreen != null) {
            itemScreen.setItemTitle(text);
         }

      }
   };

   public InputFieldBinding5(DataBindingComponent bindingComponent, View[] roots) {
      // Four views are mapped from the roots, with no includes and no id table.
      this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
   }

   // The bound views are mapped once and handed over here.
   private InputFieldBinding5(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super((DataBindingComponent) bindingComponent, roots[0], (MaterialButton)bindings[3], (MaterialButton)bindings[0], (TextInputLayout)bindings[1]);
      // All bits are set first, then invalidateAll narrows them to 8, which every mask in
      // executeBindings includes, so the first pass runs every branch.
      this.dirtyFlags = -1L;
      this.inputField = (TextInputEditText)bindings[2];
      // mapBindings finds views by their tags, so the tags are cleared once the views are held.
      this.inputField.setTag((Object)null);
      this.positiveButton.setTag((Object)null);
      this.negativeButton.setTag((Object)null);
      this.inputLayout.setTag((Object)null);
      this.setRootTag(roots);
      this.invalidateAll();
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
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      // Only the view model is registered, at slot 0, so any other slot is ignored.
      if(localFieldId != 0) {
         return false;
      }
      ItemScreen viewModel = (ItemScreen)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else if(fieldId == 82) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else {
         if(fieldId != 83) {
            return false;
         }
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      }
      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      switch(variableId) {
      case 342:
         this.setViewModel((ItemScreen)variable);
         break;
      default:
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(ItemScreen viewModel) {
      // Registering the model at slot 0 ties its change notifications to the slot that K handles.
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
         // Bits are taken and cleared under the lock, so a change that lands while views are being
         // written sets fresh bits for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ItemScreen viewModel = this.viewModel;
      int visibility = 0;
      String itemTitle = null;
      InputFieldBinding5.ClearClickListener clearListener = null;
      InputFieldBinding5.SaveClickListener saveListener = null;
      if((0xfL & dirtyFlags) != 0L) {
         // Mask 0xd covers bits 1, 4 and 8; for example, a field 82 change (bit 2) leaves the text
         // alone and only reruns the visibility branch.
         if((dirtyFlags & 0xdL) != 0L && viewModel != null) {
            itemTitle = viewModel.getItemTitle();
         }

         if((dirtyFlags & 9L) != 0L && viewModel != null) {
            // The listeners are created once and repointed at the current model; with a null model
            // both stay null, and the buttons lose their click listeners.
            if(this.clearHandler == null) {
               clearListener = new InputFieldBinding5.ClearClickListener();
               this.clearHandler = clearListener;
            } else {
               clearListener = this.clearHandler;
            }

            clearListener.mModel = viewModel;
            if(this.saveHandler == null) {
               saveListener = new InputFieldBinding5.SaveClickListener();
               this.saveHandler = saveListener;
            } else {
               saveListener = this.saveHandler;
            }

            saveListener.mModel = viewModel;
         }

         long toggleFlags = dirtyFlags & 0xbL;
         if(toggleFlags != 0L) {
            boolean toggled;
            if(viewModel != null) {
               toggled = viewModel.toggled;
            } else {
               toggled = false;
            }

            if(toggleFlags != 0L) {
               dirtyFlags |= toggled ? 32L : 16L;
            }

            // Visibility 8 is View.GONE: toggled true keeps 0 (VISIBLE), while false hides both
            // views.
            if(!toggled) {
               visibility = 8;
            }
         }
      }

      if((0xdL & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.inputField, itemTitle);
      }

      if((8L & dirtyFlags) != 0L) {
         // The watcher is attached only on a full invalidation (bit 8), not on every text update.
         TextViewBindingAdapter.setTextWatcher(this.inputField, this.textListener);
      }

      if((9L & dirtyFlags) != 0L) {
         this.positiveButton.setOnClickListener(saveListener);
         this.negativeButton.setOnClickListener(clearListener);
      }

      if((dirtyFlags & 0xbL) != 0L) {
         this.positiveButton.setVisibility(visibility);
         this.inputLayout.setVisibility(visibility);
      }

   }

   /**
    * Calls toggleFlag on the model that executeBindings last assigned.
    */
   public static final class ClearClickListener implements View.OnClickListener {
      public ItemScreen mModel;

      @Override
      public final void onClick(View clicked) {
         this.mModel.toggleFlag();
      }
   }

   public static final class SaveClickListener implements View.OnClickListener {
      public ItemScreen mModel;

      @Override
      public final void onClick(View clicked) {
         ItemScreen model = this.mModel;
         // Clears toggled and notifies field 82, the id that K maps to bit 2, which drives the
         // visibility branch that hides the positive button and the input layout.
         model.toggled = false;
         model.notifyChange(82);
      }
   }
}
