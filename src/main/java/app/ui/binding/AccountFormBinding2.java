package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of layout/gwvyjdtyfmhujhytxggvssnvwlqmkadn.
 */
public class AccountFormBinding2 extends DetailFormBinding3 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    private final androidx.databinding.ViewDataBinding inc_listLayout;

    public AccountFormBinding2(Z.e_2 component, View root) {
        this(component, root, Z.k_2.F(component, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding2(Z.e_2 component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AbstractPanelBinding) bindings[5], (AppCompatTextView) bindings[6], (RadioGroup) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        this.inc_listLayout = (androidx.databinding.ViewDataBinding) bindings[5];
        if (this.inc_listLayout != null) {
            this.inc_listLayout.r = this;
        }
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (inc_listLayout != null) {
            inc_listLayout.invalidateAll();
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
        if (inc_listLayout != null && inc_listLayout.hasPendingBindings()) {
            return true;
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
        if (inc_listLayout != null) {
            executeBindingsOn(inc_listLayout);
        }
    }
}
