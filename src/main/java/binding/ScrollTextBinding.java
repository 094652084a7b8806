package binding;

import app.ui.binding.SingleTextBinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/qmtsqwqvntevwlkfogvqwiymcnrtxx: the one text view (its label) in a scroll view.
 */
public class ScrollTextBinding extends SingleTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView textView;

    public ScrollTextBinding(DataBindingComponent component, View root, AppCompatTextView textView) {
        super(component, root, textView);
        this.textView = textView;
    }
}
