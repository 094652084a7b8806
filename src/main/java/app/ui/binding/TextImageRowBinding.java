/*
 * Abstract binding base for a row with a title text, an icon and a subtitle text, with an
 * ItemConfig in mModel. Subclasses supply setModel, and the constructor stores the three views and
 * passes 1 as the first ViewDataBinding argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ItemConfig;

public abstract class TextImageRowBinding extends ViewDataBinding {

  // variables
  public ItemConfig mModel;
  // views
  public final AppCompatTextView titleView;
  public final AppCompatImageView iconView;
  public final AppCompatTextView subtitleView;

  public TextImageRowBinding(DataBindingComponent bindingComponent, View root
    , AppCompatTextView titleView
    , AppCompatImageView iconView
    , AppCompatTextView subtitleView) {
    super(1, root, bindingComponent);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setModel(ItemConfig model);
}
