package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.listitem.TitleListItem;

/**
 * model is never set in this class and stays null until a subclass assigns it.
 */
public abstract class BaseBinding extends ViewDataBinding {
   public TitleListItem model;

   public BaseBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
