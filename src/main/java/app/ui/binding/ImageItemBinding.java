/*
 * Abstract data-binding holder for one item view. It keeps the ControlLayout it is constructed
 * with and the SessionPresenter bound to it, which concrete subclasses set through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.SessionPresenter;

import com.obrimex.mobile.customview.ControlLayout;

public abstract class ImageItemBinding extends ViewDataBinding {
    public SessionPresenter item;
    public final ControlLayout listener;

    public ImageItemBinding(DataBindingComponent dataBindingComponent,
                            View view,
                            ControlLayout controlLayout) {
        super(1, view, dataBindingComponent);
        this.listener = controlLayout;
    }

    public abstract void setItem(SessionPresenter glowPresenter);
}
