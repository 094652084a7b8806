package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.ui.binding.ContentBinding;
import com.obrimex.mobile.R;

/**
 * The binding of layout/jyhaaqoeiytddyqbvbymyqxfaqkgfjwmvxsf.
 */
public class ActionBindingImpl extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[]{"toxoihukexvqamwjblaoitlak"}, new int[]{1}, new int[]{R.layout.toxoihukexvqamwjblaoitlak});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final ContentBinding includedContent;
    private final androidx.databinding.ViewDataBinding inc_includedContent;

    public ActionBindingImpl(DataBindingComponent component, View root, ContentBinding includedContent) {
        super(0, root, component);
        this.includedContent = includedContent;
        this.inc_includedContent = includedContent;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        if (inc_includedContent != null) {
            inc_includedContent.invalidateAll();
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
        if (inc_includedContent != null && inc_includedContent.hasPendingBindings()) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if (inc_includedContent != null) {
            executeBindingsOn(inc_includedContent);
        }
    }
}
