/*
 * Keeps a ControlPanel view fixed at construction and a mutable BaseController field named status,
 * and passes 2 as the first superclass constructor argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.base.BaseController;
import com.obrimex.mobile.customview.ControlPanel;

public abstract class AbstractButtonBinding2 extends ViewDataBinding {
   public BaseController status;
   public final ControlPanel listener;

   public AbstractButtonBinding2(DataBindingComponent component, View root, ControlPanel listener) {
      super(2, root, component);
      this.listener = listener;
   }
}
