package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

import app.ui.toggle.ToggleViewModel;

/**
 * Base for a section with two amount inputs, a counter and a container, bound to a
 * ToggleViewModel.
 */
public abstract class ListSectionBinding extends ViewDataBinding {

  // variables
  public ToggleViewModel mModel;
  // views
  public final AmountInputView customOne;
  public final LinearLayoutCompat container;
  public final AmountInputView customTwo;
  public final CounterView customThree;
  /** The section's row (container) under the name the terms dialog sets its accept tap on. */
  public final LinearLayoutCompat actionButton;

  public ListSectionBinding(DataBindingComponent bindingComponent, View root
    , AmountInputView customOne
    , LinearLayoutCompat container
    , AmountInputView customTwo
    , CounterView customThree) {
    // One local field slot.
    super(1, root, bindingComponent);
    this.customOne = customOne;
    this.container = container;
    this.customTwo = customTwo;
    this.customThree = customThree;
    this.actionButton = container;
  }

  public abstract void setModel(ToggleViewModel model);

  /** The scroll form sets the model under this name. */
  public final void setItem(ToggleViewModel item) {
    setModel(item);
  }
}
