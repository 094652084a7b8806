/*
 * Abstract binding base for a row with a FormStatus header, two AmountInputView fields and a
 * CustomSpinner, plus a NameEditor kept in mModel. The constructor only stores the views a
 * subclass passes in and gives 3 as the first ViewDataBinding argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.NameEditor;

public abstract class CustomRowBinding extends ViewDataBinding {

  // variables
  public NameEditor mModel;
  // views
  public final FormStatus headerView;
  public final AmountInputView customOne;
  public final AmountInputView customTwo;
  public final CustomSpinner customThree;

  public CustomRowBinding(DataBindingComponent bindingComponent, View root
    , FormStatus headerView
    , AmountInputView customOne
    , AmountInputView customTwo
    , CustomSpinner customThree) {
    super(3, root, bindingComponent);
    this.headerView = headerView;
    this.customOne = customOne;
    this.customTwo = customTwo;
    this.customThree = customThree;
  }
}
