/*
 * Base for bindings that show a Drawable in one image view; the icon field holds the bound
 * drawable, and each subclass supplies setIcon to accept a new one.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public Drawable icon;

    public IconBindingBase(DataBindingComponent component,
                           View view,
                           AppCompatImageView imageView) {
        super(0, view, component);
        this.imageView = imageView;
    }

    public abstract void setIcon(Drawable item);
}
