/*
 * Abstract binding base that keeps an icon image view and a label text view for subclasses,
 * passing 0 and the root view to the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding7 extends ViewDataBinding
{
    public final AppCompatImageView mIcon;
    public final AppCompatTextView mLabel;

    public ImageTextBinding7(DataBindingComponent component, View view, AppCompatImageView icon, AppCompatTextView label)
    {
        super(0, view, component);
        mIcon = icon;
        mLabel = label;
    }
}
