/*
 * Keeps a mutable ListPresenter, passes its three constructor arguments on unchanged and leaves
 * setItem to subclasses.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class AbstractImageBinding extends ViewDataBinding {
   public ListPresenter item;

   public abstract void setItem(ListPresenter item);

   public AbstractImageBinding(int localFieldCount, View root, Object component) {
      super(localFieldCount, root, component);
   }
}
