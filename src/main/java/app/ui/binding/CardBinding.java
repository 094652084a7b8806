/*
 * Holds four ControlButtons and one AppCompatTextView for a card, plus a LoadableController item
 * that is set through the abstract setItem. Each view is kept under a positional name and under an
 * action-row name, and both point to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.base.LoadableController;
import com.obrimex.mobile.customview.ControlButton;
import androidx.databinding.DataBindingComponent;
public abstract class CardBinding extends ViewDataBinding {
   public final ControlButton iconView;
   public final ControlButton nameView;
   public final ControlButton valueView;
   public final AppCompatTextView textView;
   public final ControlButton closeView;
   public LoadableController item;

    // The same views under the names the actions row uses.
    public final ControlButton detailButton;
    public final ControlButton pageButton;
    public final ControlButton toggleButton;
    public final AppCompatTextView titleView;
    public final ControlButton refreshButton;

   public CardBinding(DataBindingComponent bindingComponent, View root, ControlButton iconView, ControlButton nameView, ControlButton valueView, AppCompatTextView textView, ControlButton closeView) {
      // One observable slot is reserved in the base binding.
      super(1, root, bindingComponent);
      this.iconView = iconView;
      this.nameView = nameView;
      this.valueView = valueView;
      this.textView = textView;
      this.closeView = closeView;
        // These are aliases, not copies: detailButton is iconView, titleView is textView and
        // refreshButton is closeView, so swapping views in the parameters moves both names.
        this.detailButton = iconView;
        this.pageButton = nameView;
        this.toggleButton = valueView;
        this.titleView = textView;
        this.refreshButton = closeView;
   }

   public abstract void setItem(LoadableController item);
}
