/*
 * An abstract binding that carries a ListPresenter in mModel; subclasses implement setModel, and
 * the constructor passes its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;
public abstract class ContentBinding2 extends ViewDataBinding {
   public ListPresenter mModel;

   public abstract void setModel(ListPresenter model);

   public ContentBinding2(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
