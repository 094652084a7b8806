package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/ooluwdogwrfmrlhucscftrsnqycvxxdqqtchmgdeeeb.
 */
public class GuidelineItemBindingImpl extends app.ui.binding.PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;

    public GuidelineItemBindingImpl(DataBindingComponent component, View root, Guideline guideline, ConstraintLayout contentLayout) {
        super(0, root, component);
        this.guideline = guideline;
        this.contentLayout = contentLayout;
    }
}
