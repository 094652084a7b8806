/*
 * Declares a binding base for a checkable row. It holds two nested bindings, an amount input view
 * and a checkbox, all fixed at construction, plus a presenter variable that subclasses assign and
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.databinding.ViewDataBinding;
import app.detail.ConfirmDialogPresenter;

import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckableItemBinding4 extends ViewDataBinding {
   public final ToggleBaseBinding firstListener;
   public final FilterPanelBinding secondListener;
   public final AmountInputView customView;
   public final MaterialCheckBox checkBox;
   /**
    * The constructor leaves this unset, so it stays null until something stores a presenter.
    */
   public ConfirmDialogPresenter itemModel;

   public CheckableItemBinding4(DataBindingComponent bindingComponent, View root, ToggleBaseBinding firstListener, FilterPanelBinding secondListener, AmountInputView customView, MaterialCheckBox checkBox) {
      super(5, root, bindingComponent);
      this.firstListener = firstListener;
      this.secondListener = secondListener;
      this.customView = customView;
      this.checkBox = checkBox;
   }
}
