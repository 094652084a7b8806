package binding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The binding of layout/mkblqdrdpvfha.
 */
public class TextInputPairBindingImpl extends Z.k_2 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    public TextInputPairBindingImpl(Z.e_2 component, View root, TextInputEditText firstInput, TextInputEditText secondInput) {
        super(0, root, component);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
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
