/*
 * Abstract binding that holds five views of a row (status, title and subtitle text, arrow and icon
 * images) and observes no local fields, leaving all binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MultiViewBinding extends ViewDataBinding {

    public final AppCompatTextView statusView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView iconView;

    /**
     * Parameter order differs from field order: the icon view is the second view argument, before
     * the title, subtitle and arrow.
     */
    public MultiViewBinding(final DataBindingComponent bindingComponent,
                            final View root, AppCompatTextView statusView,
                            AppCompatImageView iconView, AppCompatTextView titleView,
                            AppCompatTextView subtitleView, AppCompatImageView arrowView) {
        super(bindingComponent, root, 0);
        this.statusView = statusView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
        this.iconView = iconView;
    }
}
