package binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis (RouteListFragment casts it to CheckBoxRowBinding4, which the tree lacks): it maps the layout's tagged view and binds none.
 */
public class Layout125Binding extends Z.k_2 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public Layout125Binding(Z.e_2 component, View root) {
        this(component, root, Z.k_2.F(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout125Binding(Z.e_2 component, View root, Object[] bindings) {
        super(0, root, component);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
