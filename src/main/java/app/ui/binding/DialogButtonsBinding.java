/*
 * Abstract binding for a dialog layout with positive and negative buttons and a text input layout,
 * all bound to one ItemScreen. A subclass implements setViewModel. setItem and setModel only
 * forward their argument to it, so all three setters end in the same call.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.model3.ItemScreen;

public abstract class DialogButtonsBinding extends ViewDataBinding {
   public ItemScreen viewModel;
   public final MaterialButton positiveButton;
   public final MaterialButton negativeButton;
   public final TextInputLayout inputLayout;

   public DialogButtonsBinding(DataBindingComponent bindingComponent, View root, MaterialButton positiveButton, MaterialButton negativeButton, TextInputLayout inputLayout) {
      super(1, root, bindingComponent);
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.inputLayout = inputLayout;
   }

   public abstract void setViewModel(ItemScreen viewModel);

   /** The including forms set the screen under these names. */
   public final void setItem(ItemScreen item) {
      setViewModel(item);
   }

   public final void setModel(ItemScreen model) {
      setViewModel(model);
   }
}
