/*
 * Abstract data-binding base that keeps a ListPresenter in a public field, makes subclasses
 * implement setContent, and passes its constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class ContentBinding5 extends ViewDataBinding {
  public ListPresenter content;

  public abstract void setContent(ListPresenter content);

  public ContentBinding5(int localFieldCount, View root, Object bindingComponent
  ) {
    super(localFieldCount, root, bindingComponent);
  }
}
