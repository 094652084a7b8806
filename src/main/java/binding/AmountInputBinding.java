package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.PlainBinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * The binding of layout/epcrmerrqpcvmfotgnwfxjwyvc.
 */
public class AmountInputBinding extends PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final AmountInputView amountInput;
    public final TextInputEditText textInput;

    public AmountInputBinding(DataBindingComponent component, View root, AmountInputView amountInput, TextInputEditText textInput) {
        super(0, root, component);
        this.amountInput = amountInput;
        this.textInput = textInput;
    }
}
