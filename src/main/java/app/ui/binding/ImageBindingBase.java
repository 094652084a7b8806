package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

/** The binding of one image that acts on the list presenter it is given. */
public abstract class ImageBindingBase extends ViewDataBinding {
    public ListPresenter item;

    public ImageBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setItem(ListPresenter item);
}
