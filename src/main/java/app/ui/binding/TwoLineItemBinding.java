package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.listitem.SourceListItem;

/**
 * Base for a row with a title and a subtitle, bound to a SourceListItem (variable 342).
 */
public abstract class TwoLineItemBinding extends ViewDataBinding {

    // variables
    public SourceListItem boundData;
    // views
    public final AppCompatTextView titleView;
    public final MaterialTextView subtitleView;

    public TwoLineItemBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView titleView,
            MaterialTextView subtitleView) {
        // One local field slot: the item.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
