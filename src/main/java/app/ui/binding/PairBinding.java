/*
 * An abstract binding that holds an included ListHeaderBinding, a ControlView and an
 * ExpressionViewModel in mStateModel; the constructor reserves three observable slots in
 * ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.ExpressionViewModel;
import com.obrimex.mobile.customview.ControlView;
import androidx.databinding.DataBindingComponent;
public abstract class PairBinding extends ViewDataBinding {
   public final ListHeaderBinding dataHolder;
   public final ControlView listenerHolder;
   public ExpressionViewModel mStateModel;

   public PairBinding(DataBindingComponent bindingComponent, View root, ListHeaderBinding dataHolder, ControlView listenerHolder) {
      super(3, root, bindingComponent);
      this.dataHolder = dataHolder;
      this.listenerHolder = listenerHolder;
   }
}
