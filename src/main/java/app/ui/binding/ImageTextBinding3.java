package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Declares no local fields. Views arrive in the order icon, label, status, arrow, which differs
 * from the field declaration order.
 */
public abstract class ImageTextBinding3 extends Z.k_2 {
    public final AppCompatImageView arrow;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final AppCompatImageView statusImage;

    public ImageTextBinding3(Z.e_2 bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView labelText, AppCompatImageView statusImage, AppCompatImageView arrow) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.statusImage = statusImage;
        this.arrow = arrow;
    }
}
