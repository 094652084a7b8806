package binding;

import app.ui.binding.PlainBinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of layout/qmtsqwqvntevwlkfogvqwiymcnrtxx.
 */
public class ScrollTextBinding extends PlainBinding {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final AppCompatTextView textView;

    public ScrollTextBinding(Z.e_2 component, View root, AppCompatTextView textView) {
        super(0, root, component);
        this.textView = textView;
    }
}
