/*
 * Holds two text inputs handed in by the subclass constructor. It passes 0 as the first superclass
 * argument and declares no variable field.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBinding2 extends ViewDataBinding {
   public final TextInputEditText firstInput;
   public final TextInputEditText secondInput;

   public TextInputBinding2(DataBindingComponent component, View view, TextInputEditText firstInput, TextInputEditText secondInput) {
      super(0, view, component);
      this.firstInput = firstInput;
      this.secondInput = secondInput;
   }
}
