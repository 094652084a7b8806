/*
 * Holds two text views and two radio groups from a choice layout, all handed in by the subclass
 * constructor. bindChoice is left abstract so that each subclass applies a DevicePage itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setup.DevicePage;

public abstract class RadioChoiceBinding extends ViewDataBinding {
   public DevicePage mSelection;
   public final AppCompatTextView textView;
   public final RadioGroup optionGroup;
   public final AppCompatTextView label;
   public final RadioGroup secondaryGroup;

   public RadioChoiceBinding(DataBindingComponent component, View view, AppCompatTextView textView, RadioGroup optionGroup,
         AppCompatTextView label, RadioGroup secondaryGroup) {
      super(1, view, component);
      this.textView = textView;
      this.optionGroup = optionGroup;
      this.label = label;
      this.secondaryGroup = secondaryGroup;
   }

   /**
    * mSelection is not assigned in this class; whether the argument is kept there is up to the
    * subclass.
    */
   public abstract void bindChoice(DevicePage selection);
}
