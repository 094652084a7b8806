package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterItem;

/**
 * Base for a store card showing a macro summary (uploader, caption, counts), bound to a
 * FilterItem (variable 342).
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {

    // variables
    public FilterItem dataSource;
    // views
    public final Barrier barrier;
    public final AppCompatTextView downloadCountText;
    public final AppCompatTextView likeCountText;
    public final AppCompatTextView viewCountText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView uploaderText;
    public final AppCompatTextView captionText;

    public SummaryBaseBinding(DataBindingComponent bindingComponent, View root, Barrier barrier,
            AppCompatTextView downloadCountText, AppCompatTextView likeCountText,
            AppCompatTextView viewCountText, AppCompatTextView noteText, AppCompatTextView detailText,
            AppCompatTextView uploaderText, AppCompatTextView captionText) {
        // One local field slot: the item.
        super(1, root, bindingComponent);
        this.barrier = barrier;
        this.downloadCountText = downloadCountText;
        this.likeCountText = likeCountText;
        this.viewCountText = viewCountText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.uploaderText = uploaderText;
        this.captionText = captionText;
    }
}
