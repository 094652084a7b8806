package app.ui.binding;

import android.view.View;

import app.listitem.TitleListItem;

/**
 * mItem is never set in this class and stays null until assigned.
 */
public abstract class BaseBinding extends Z.k_2 {
   public TitleListItem mItem;

   public BaseBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
