package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ItemDetailScreen;
import com.obrimex.mobile.customview.ControlView;

/**
 * A list screen with a label, the included content row and the selectable list (its selected
 * item, index and items are written back to the model). Three observed fields.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {
    public final AppCompatTextView mLabel;
    public final BaseListItemBinding mContent;
    public final ControlView mProgress;

    public ItemDetailScreen mModel;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView label,
            BaseListItemBinding content, ControlView progress) {
        super(bindingComponent, root, 3);
        this.mLabel = label;
        this.mContent = content;
        this.mProgress = progress;
    }

    public abstract void setModel(ItemDetailScreen model);
}
