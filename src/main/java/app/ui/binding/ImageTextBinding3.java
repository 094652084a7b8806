/*
 * Abstract data-binding holder for a row of an icon, a title, a badge image and an arrow image,
 * with no bound variables and 0 as the first superclass argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final AppCompatImageView arrow;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatImageView badge;

    /**
     * The arrow comes last among the arguments even though its field is declared first.
     */
    public ImageTextBinding3(DataBindingComponent bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView labelText, AppCompatImageView statusImage, AppCompatImageView arrow) {
        super(0, root, bindingComponent);
        this.icon = iconImage;
        this.title = labelText;
        this.badge = statusImage;
        this.arrow = arrow;
    }
}
