package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.ui.binding.InputFieldBinding3;
import app.ui.binding.TextValueBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The binding of layout/code_snippet (the spinner choice step's dialog): slot 1 the form, 2 the
 * value field, 3 the choice chips, 4 the included one-text section. It binds no variable; the
 * section rebinds with it.
 */
public class InputFieldBinding3Impl extends InputFieldBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(1, new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem"}, new int[]{4}, new int[]{2131493050});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public InputFieldBinding3Impl(DataBindingComponent component, View root, TextInputLayout inputLayout, ChipSelectorView labelView,
                                  TextValueBinding sectionView) {
        super(component, root, inputLayout, labelView, sectionView);
        setContainedBinding(sectionView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        sectionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return sectionView.hasPendingBindings();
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
        executeBindingsOn(sectionView);
    }
}
