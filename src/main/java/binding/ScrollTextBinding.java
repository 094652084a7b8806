package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of layout/qmtsqwqvntevwlkfogvqwiymcnrtxx.
 */
public class ScrollTextBinding extends Z.k_2 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final AppCompatTextView textView;

    public ScrollTextBinding(Z.e_2 component, View root, AppCompatTextView textView) {
        super(0, root, component);
        this.textView = textView;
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
            if (mDirtyFlags != 0L) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
