package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of an icon with a title beside it. */
public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;

    public AbstractImageTextBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
