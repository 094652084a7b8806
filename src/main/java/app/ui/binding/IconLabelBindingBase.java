/*
 * Base for bindings whose layout has two image views and one text view; it only keeps the three
 * references the subclass passes in and declares no bound variable or setter of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBindingBase extends ViewDataBinding {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView labelView;

    public IconLabelBindingBase(DataBindingComponent component, View view,
                                AppCompatImageView leftIcon,
                                AppCompatImageView rightIcon,
                                AppCompatTextView labelView) {
        super(0, view, component);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelView = labelView;
    }
}
