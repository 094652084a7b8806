package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.AbstractListBinding;
import app.ui.binding.ActionCell;
import app.ui.binding.CheckBoxRowBinding3;
import com.obrimex.mobile.R;

/**
 * The binding of layout/tbqsxseobwgnfbtytuloascddyyopbtiscqutcyaobcphdc.
 */
public class Layout123Binding extends CheckBoxRowBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[]{"ucwppionvdxknvjiwgwkugafawhqdmdqkxki", "iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt"}, new int[]{2, 3}, new int[]{R.layout.ucwppionvdxknvjiwgwkugafawhqdmdqkxki, R.layout.iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    private final androidx.databinding.ViewDataBinding inc_sectionView;
    private final androidx.databinding.ViewDataBinding inc_customView;

    public Layout123Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private Layout123Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatCheckBox) bindings[1], (ActionCell) bindings[2], (AbstractListBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        this.inc_sectionView = (androidx.databinding.ViewDataBinding) bindings[2];
        if (this.inc_sectionView != null) {
            this.inc_sectionView.r = this;
        }
        this.inc_customView = (androidx.databinding.ViewDataBinding) bindings[3];
        if (this.inc_customView != null) {
            this.inc_customView.r = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (inc_sectionView != null) {
            inc_sectionView.invalidateAll();
        }
        if (inc_customView != null) {
            inc_customView.invalidateAll();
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
        if (inc_sectionView != null && inc_sectionView.hasPendingBindings()) {
            return true;
        }
        if (inc_customView != null && inc_customView.hasPendingBindings()) {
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
        if (inc_sectionView != null) {
            executeBindingsOn(inc_sectionView);
        }
        if (inc_customView != null) {
            executeBindingsOn(inc_customView);
        }
    }
}
