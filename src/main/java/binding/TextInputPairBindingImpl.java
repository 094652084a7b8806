package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The binding of layout/mkblqdrdpvfha.
 */
public class TextInputPairBindingImpl extends app.ui.binding.PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public TextInputPairBindingImpl(DataBindingComponent component, View root, TextInputEditText firstInput, TextInputEditText secondInput) {
        super(0, root, component);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
