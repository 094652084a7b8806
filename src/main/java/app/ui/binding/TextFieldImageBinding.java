/*
 * Abstract base binding for a form with an AmountInputView and an image view, bound to an
 * ImagePresenter2 held in model. The views are final and fixed at construction, and the public
 * presenter field lets the subclass replace it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ImagePresenter2;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class TextFieldImageBinding
        extends ViewDataBinding {

    public ImagePresenter2 model;
    public final AmountInputView customView;
    public final AppCompatImageView imageView;

    public TextFieldImageBinding(DataBindingComponent bindingComponent, View root,
                                 AmountInputView customView, AppCompatImageView imageView
    ) {
        super(1, root, bindingComponent);
        this.customView = customView;
        this.imageView = imageView;
    }
}
