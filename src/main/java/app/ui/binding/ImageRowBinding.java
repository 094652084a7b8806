package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.setup.VersionPage;

/**
 * Abstract binding of the version page; subclasses bind a VersionPage through setState.
 */
public abstract class ImageRowBinding extends ViewDataBinding {
    public VersionPage state;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        super(1, root, bindingComponent);
    }

    public abstract void setState(VersionPage page);
}
