/*
 * Holds a fixed AmountInputView and a mutable SelectionScreen field, leaves setItem to subclasses,
 * and passes 1 as the first superclass argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.SelectionScreen;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class AbstractListBinding extends ViewDataBinding {
   public final AmountInputView listener;
   public SelectionScreen list;

   public AbstractListBinding(DataBindingComponent component, View root, AmountInputView listener) {
      super(1, root, component);
      this.listener = listener;
   }

   public abstract void setItem(SelectionScreen item);
}
