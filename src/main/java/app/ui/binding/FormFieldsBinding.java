/*
 * Holds the views of a form layout: a check box, two spinners, a text input layout, a text view
 * and a button. Each one is passed in by the subclass constructor and kept final.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.CustomSpinner;

import app.detail.ParameterBlock;

public abstract class FormFieldsBinding extends ViewDataBinding {
   /**
    * mValidFlag and mFormState are never set in this class and start null. Because the flag is a
    * Boolean, an unset flag is null, not false, so unboxing it before assignment throws.
    */
   public Boolean mValidFlag;
   public ParameterBlock mFormState;
   public final AppCompatCheckBox checkBox;
   public final CustomSpinner firstField;
   public final CustomSpinner secondField;
   public final TextInputLayout inputLayout;
   public final AppCompatTextView textView;
   public final MaterialButton button;

   public FormFieldsBinding(DataBindingComponent component, View view, AppCompatCheckBox checkBox, CustomSpinner firstField,
         CustomSpinner secondField, TextInputLayout inputLayout, AppCompatTextView textView,
         MaterialButton button) {
      super(1, view, component);
      this.checkBox = checkBox;
      this.firstField = firstField;
      this.secondField = secondField;
      this.inputLayout = inputLayout;
      this.textView = textView;
      this.button = button;
   }
}
