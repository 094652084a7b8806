package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/uhhjpbnaemhooiduadaxda.
 */
public class StatusBarBinding extends PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView detailText;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final AppCompatTextView labelText;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public StatusBarBinding(DataBindingComponent component, View root, AppCompatTextView detailText, LinearLayoutCompat firstRow, LinearLayoutCompat secondRow, AppCompatTextView labelText, ConstraintLayout container, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(0, root, component);
        this.detailText = detailText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText = labelText;
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
