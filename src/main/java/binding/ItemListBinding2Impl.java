package binding;

import android.util.SparseIntArray;
import android.view.View;
import com.obrimex.mobile.customview.ItemCardView;

/**
 * The binding of layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx.
 */
public class ItemListBinding2Impl extends Z.k_2 {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final ItemCardView itemCard;

    public ItemListBinding2Impl(Z.e_2 component, View root, ItemCardView itemCard) {
        super(0, root, component);
        this.itemCard = itemCard;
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
