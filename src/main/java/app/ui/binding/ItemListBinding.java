/*
 * Abstract binding for a layout holding one ControlView, with a FormPresenter slot that subclasses
 * fill through setItem; the superclass is told to track one observable local field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.FormPresenter;
import com.obrimex.mobile.customview.ControlView;

public abstract class ItemListBinding extends ViewDataBinding {

    public FormPresenter item;
    public final ControlView itemView;

    public ItemListBinding(final DataBindingComponent bindingComponent,
                           final View root, ControlView itemView) {
        super(bindingComponent, root, 1);
        this.itemView = itemView;
    }

    public abstract void setItem(final FormPresenter viewModel);
}
