/*
 * Abstract base binding for a row with a start image, an end image and a text label, bound to a
 * PagedController. The views are fixed at construction, and the controller sits in the public item
 * field and reaches the subclass through the abstract setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.PagedController;

public abstract class ImageTextBinding5
        extends ViewDataBinding {

    public PagedController item;
    public final AppCompatImageView startImage;
    public final AppCompatImageView endImage;
    public final AppCompatTextView label;

    public ImageTextBinding5(DataBindingComponent bindingComponent, View root,
                             AppCompatImageView startImage, AppCompatImageView endImage, AppCompatTextView label
    ) {
        super(1, root, bindingComponent);
        this.startImage = startImage;
        this.endImage = endImage;
        this.label = label;
    }

    public abstract void setItem(PagedController Item);
}
