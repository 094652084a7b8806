/*
 * Holds a text view, an AmountInputView and a CounterView from a picker layout. bindItem is left
 * abstract, so each subclass decides how an AuthViewModel reaches those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

import app.viewmodel3.AuthViewModel;

public abstract class PickerBinding extends ViewDataBinding {
   public AuthViewModel mSelected;
   public final AppCompatTextView textView;
   public final AmountInputView pickerView;
   public final CounterView choiceView;

   public PickerBinding(DataBindingComponent component, View view, AppCompatTextView textView, AmountInputView pickerView,
         CounterView choiceView) {
      super(1, view, component);
      this.textView = textView;
      this.pickerView = pickerView;
      this.choiceView = choiceView;
   }

   /**
    * mSelected is not assigned in this class; whether the argument is stored there is up to the
    * subclass.
    */
   public abstract void bindItem(AuthViewModel selected);
}
