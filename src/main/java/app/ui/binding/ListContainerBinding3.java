package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * The included spinner block of the dialog layout; its parent reads no view or variable of it. The
 * block is the button field's included field block ({@link EditorActionContainerBinding}).
 */
public abstract class ListContainerBinding3 extends ViewDataBinding {

    public ListContainerBinding3(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
