package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.ui.binding.FieldRowBinding;
import app.ui.binding.LinearRowBinding;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ControlView;

/**
 * The binding of layout/sarojhtqgcjmctfnfpsmiptpehon.
 */
public class Layout148Binding extends FieldRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        sIncludes.setIncludes(0, new String[]{"vkceymjejxcsdvrlnvmqnrinvtdhtyokntocw"}, new int[]{1}, new int[]{R.layout.vkceymjejxcsdvrlnvmqnrinvtdhtyokntocw});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    private final androidx.databinding.ViewDataBinding inc_switchRow;

    public Layout148Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private Layout148Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearRowBinding) bindings[1], (ControlView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.inc_switchRow = (androidx.databinding.ViewDataBinding) bindings[1];
        if (this.inc_switchRow != null) {
            this.inc_switchRow.r = this;
        }
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (inc_switchRow != null) {
            inc_switchRow.invalidateAll();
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
        if (inc_switchRow != null && inc_switchRow.hasPendingBindings()) {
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
        if (inc_switchRow != null) {
            executeBindingsOn(inc_switchRow);
        }
    }
}
