package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

/** The binding of a row of icons that show what the list presenter it is given allows. */
public abstract class ExposureRowBinding extends ViewDataBinding {
    public ListPresenter model;

    public ExposureRowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setModel(ListPresenter model);
}
