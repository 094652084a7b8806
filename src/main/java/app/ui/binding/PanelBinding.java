package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.TextItemHolder;

/**
 * Abstract binding for a panel that wraps a nested AbstractListBinding as its content and keeps a
 * TextItemHolder in a public model field for subclasses to bind.
 */
public abstract class PanelBinding extends ViewDataBinding {

    public TextItemHolder model;

    public final AbstractListBinding contentView;

    public PanelBinding(DataBindingComponent bindingComponent, View root, AbstractListBinding contentView) {
        super(2, root, bindingComponent);
        this.contentView = contentView;
    }
}
