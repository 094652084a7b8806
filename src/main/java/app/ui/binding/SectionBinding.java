/*
 * Abstract base for a section row binding that holds a barrier, three text views and the
 * ScreenLabels item last stored, leaving setItem to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base2.ScreenLabels;

public abstract class SectionBinding extends ViewDataBinding {
    public final Barrier barrier;

    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView subtitleView;
    public ScreenLabels currentItem;
    public abstract void setItem(ScreenLabels task);

    public SectionBinding(DataBindingComponent bindingComponent, View root, Barrier target,
                          AppCompatTextView leftLabel, AppCompatTextView rightLabel, AppCompatTextView title) {

        super(1, root, bindingComponent);
        this.barrier = target;
        // Parameters land by position: leftLabel goes to titleView, rightLabel to valueView and
        // title to subtitleView.
        this.titleView = leftLabel;
        this.valueView = rightLabel;
        this.subtitleView = title;
    }
}
