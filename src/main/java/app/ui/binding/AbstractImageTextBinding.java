package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** The binding of an icon with a title beside it. */
public abstract class AbstractImageTextBinding extends Z.k_2 {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    public AbstractImageTextBinding(Z.e_2 bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
