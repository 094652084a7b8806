/*
 * Abstract base that keeps a ChatMessage in model and leaves setModel to subclasses; its
 * constructor passes its three arguments to ViewDataBinding unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import session2.ChatMessage;

public abstract class SingleItemBinding extends ViewDataBinding {

  // variables
  public ChatMessage model;

  public abstract void setModel(ChatMessage model);

  public SingleItemBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
