package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.ui.binding.InputLayoutBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The binding of layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb (the text input step's dialog, layout
 * data_entry): the choice row is the dialog's helper, the input layout its text field. It binds no
 * variable.
 */
public class InputFieldBinding2Impl extends InputLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public InputFieldBinding2Impl(DataBindingComponent component, View root, TextInputLayout inputLayout, ChipSelectorView chipSelector) {
        super(component, root, chipSelector, inputLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
