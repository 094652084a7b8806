/*
 * Abstract binding for a title row with title and subtitle text views and an action button. It
 * takes two variables, a title string and a TitledPresenter item, each through its own abstract
 * setter that a subclass implements. This class only stores the views passed to its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.player.TitledPresenter;

public abstract class TitleItemBinding extends ViewDataBinding {
   public String title;
   public TitledPresenter item;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final MaterialButton actionButton;

   public TitleItemBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView titleView, AppCompatTextView subtitleView, MaterialButton actionButton) {
      super(1, root, bindingComponent);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionButton = actionButton;
   }

   public abstract void setTitle(String title);

   public abstract void setItem(TitledPresenter item);
}
