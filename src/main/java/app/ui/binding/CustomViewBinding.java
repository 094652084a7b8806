/*
 * Holds a CustomSpinner and an AmountInputView handed in by the subclass constructor. mItem is
 * declared here but never assigned in this class, so it stays null until other code sets it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import app.listitem.ImageListItem;

public abstract class CustomViewBinding extends ViewDataBinding {
   public ImageListItem mItem;
   public final CustomSpinner switchView;
   public final AmountInputView sliderView;

   public CustomViewBinding(DataBindingComponent component, View view, CustomSpinner switchView, AmountInputView sliderView) {
      super(1, view, component);
      this.switchView = switchView;
      this.sliderView = sliderView;
   }
}
