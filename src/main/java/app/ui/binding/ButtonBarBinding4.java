/*
 * Abstract base for a three-button bar that keeps the three MaterialButton views a subclass passes
 * in and an ItemViewModel in mModel, leaving setModel to the subclass. ButtonBarWithIconBinding
 * implements setModel by raising dirty bits and rebinding in t().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.presenter.ItemViewModel;

public abstract class ButtonBarBinding4 extends ViewDataBinding {

  // variables
  public ItemViewModel mModel;
  // views
  public final MaterialButton firstButton;
  public final MaterialButton secondButton;
  public final MaterialButton thirdButton;

  public ButtonBarBinding4(DataBindingComponent bindingComponent, View root
    , MaterialButton firstButton
    , MaterialButton secondButton
    , MaterialButton thirdButton
    ) {
    super(2, root, bindingComponent);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setModel(ItemViewModel model);
}
