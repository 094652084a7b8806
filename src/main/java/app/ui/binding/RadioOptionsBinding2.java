package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.picker.ImageItem;

/**
 * The new-macro wizard's form (layout radio_options): the back and next buttons, the name input
 * and the text under it; the wizard's model is its option.
 */
public abstract class RadioOptionsBinding2 extends ViewDataBinding {
   public final MaterialButton mButtonOne;
   public final MaterialButton mButtonTwo;
   public final TextInputLayout mInputLayout;
   public final AppCompatTextView mInputText;
   public ImageItem option;

   public RadioOptionsBinding2(DataBindingComponent component, View root, MaterialButton mButtonOne, MaterialButton mButtonTwo,
                               TextInputLayout mInputLayout, AppCompatTextView mInputText) {
      super(1, root, component);
      this.mButtonOne = mButtonOne;
      this.mButtonTwo = mButtonTwo;
      this.mInputLayout = mInputLayout;
      this.mInputText = mInputText;
   }

   public abstract void setOption(ImageItem option);
}
