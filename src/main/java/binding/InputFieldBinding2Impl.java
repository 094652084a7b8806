package binding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The binding of layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb.
 */
public class InputFieldBinding2Impl extends app.ui.binding.PlainBinding {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final TextInputLayout inputLayout;
    public final ChipSelectorView chipSelector;

    public InputFieldBinding2Impl(Z.e_2 component, View root, TextInputLayout inputLayout, ChipSelectorView chipSelector) {
        super(0, root, component);
        this.inputLayout = inputLayout;
        this.chipSelector = chipSelector;
    }
}
