/*
 * Holds a layout's nested header binding, a button and a linear layout, all handed in by the
 * subclass constructor. It passes 1 as the first superclass argument, where SeekBarBinding2 and
 * TextInputBinding2 pass 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContainerBinding2 extends ViewDataBinding {
   public final IconTextBinding header;
   public final MaterialButton button;
   public final LinearLayoutCompat view;

   public ContainerBinding2(DataBindingComponent component, View root, IconTextBinding header, MaterialButton button, LinearLayoutCompat view) {
      super(1, root, component);
      this.header = header;
      this.button = button;
      this.view = view;
   }
}
