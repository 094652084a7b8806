/*
 * Holds a row of four MaterialButtons and two AppCompatTextViews, together with the ItemViewModel
 * they show; a concrete subclass supplies bindViewModel. The constructor stores each view twice,
 * once under a positional name and once under a role name, so both names reach the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import backup.ItemViewModel;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
/**
 * Abstract binding for four buttons and two labels, bound to a single backup row's ItemViewModel.
 */
public abstract class ButtonBarBinding3 extends ViewDataBinding {
   public final MaterialButton firstButton;
   public final AppCompatTextView firstLabel;
   public final MaterialButton secondButton;
   public final MaterialButton thirdButton;
   public final AppCompatTextView secondLabel;
   public final MaterialButton fourthButton;
   /**
    * The constructor never sets this, so it stays null until a subclass assigns it.
    */
   public ItemViewModel viewModel;

    // The same views under the names the backup row uses.
    public final MaterialButton copyButton;
    public final AppCompatTextView dateText;
    public final MaterialButton openButton;
    public final MaterialButton shareButton;
    public final AppCompatTextView nameText;
    public final MaterialButton retryButton;

   public ButtonBarBinding3(DataBindingComponent bindingComponent, View root, MaterialButton firstButton, AppCompatTextView firstLabel, MaterialButton secondButton, MaterialButton thirdButton, AppCompatTextView secondLabel, MaterialButton fourthButton) {
      // The 1 reserves one observable slot in the base ViewDataBinding for change tracking.
      super(1, root, bindingComponent);
      this.firstButton = firstButton;
      this.firstLabel = firstLabel;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.secondLabel = secondLabel;
      this.fourthButton = fourthButton;
        // The role names are aliases, not copies: copyButton is firstButton and nameText is
        // secondLabel, so reordering the parameters moves both names together.
        this.copyButton = firstButton;
        this.dateText = firstLabel;
        this.openButton = secondButton;
        this.shareButton = thirdButton;
        this.nameText = secondLabel;
        this.retryButton = fourthButton;
   }

   public abstract void bindViewModel(ItemViewModel viewModel);
}
