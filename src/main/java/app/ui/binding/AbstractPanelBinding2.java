/*
 * Keeps a nested ListContainerBinding2 and a ControlView fixed at construction, along with a
 * mutable UploadPresenter field, and passes 3 as the first superclass argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.UploadPresenter;
import com.obrimex.mobile.customview.ControlView;

public abstract class AbstractPanelBinding2 extends ViewDataBinding {
   public final ControlView adapter;
   public UploadPresenter innerBinding;
   public final ListContainerBinding2 viewModel;

   public AbstractPanelBinding2(DataBindingComponent component, View root, ListContainerBinding2 viewModel, ControlView adapter) {
      super(3, root, component);
      this.viewModel = viewModel;
      this.adapter = adapter;
   }
}
