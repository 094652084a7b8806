/*
 * Abstract binding base for a row holding a checkbox, an ActionCell and an included
 * AbstractListBinding, with a TagListHolder in mModel. It declares no setModel and passes 4 as the
 * first argument to the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.TagListHolder;

public abstract class CheckBoxRowBinding3 extends ViewDataBinding {

  // variables
  public TagListHolder mModel;
  // views
  public final AppCompatCheckBox checkBox;
  public final ActionCell sectionView;
  public final AbstractListBinding customView;

  public CheckBoxRowBinding3(DataBindingComponent bindingComponent, View root
    , AppCompatCheckBox checkBox
    , ActionCell sectionView
    , AbstractListBinding customView
    ) {
    super(4, root, bindingComponent);
    this.checkBox = checkBox;
    this.sectionView = sectionView;
    this.customView = customView;
  }
}
