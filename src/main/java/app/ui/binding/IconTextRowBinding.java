package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.attributes.ImageItem;

/** The binding of a row that shows an image item's icon and text. */
public abstract class IconTextRowBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final MaterialTextView titleView;
    public ImageItem itemState;

    public IconTextRowBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, MaterialTextView titleView) {
        super(1, root, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
