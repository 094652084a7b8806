package binding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The binding of layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb.
 */
public class InputFieldBinding2Impl extends Z.k_2 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final TextInputLayout inputLayout;
    public final ChipSelectorView chipSelector;

    public InputFieldBinding2Impl(Z.e_2 component, View root, TextInputLayout inputLayout, ChipSelectorView chipSelector) {
        super(0, root, component);
        this.inputLayout = inputLayout;
        this.chipSelector = chipSelector;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
