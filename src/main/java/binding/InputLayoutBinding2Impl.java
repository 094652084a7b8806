package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.ui.binding.SectionBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The binding of layout/qujsombtfolefgjpocvfnohjtmnsefflllafaal.
 */
public class InputLayoutBinding2Impl extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(1, new String[]{"cboegciodsteatvtsvltw"}, new int[]{3}, new int[]{R.layout.cboegciodsteatvtsvltw});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final TextInputLayout inputLayout;
    public final SectionBinding includedSection;
    public final ChipSelectorView chipSelector;
    private final androidx.databinding.ViewDataBinding inc_includedSection;

    public InputLayoutBinding2Impl(DataBindingComponent component, View root, TextInputLayout inputLayout, SectionBinding includedSection, ChipSelectorView chipSelector) {
        super(0, root, component);
        this.inputLayout = inputLayout;
        this.includedSection = includedSection;
        this.chipSelector = chipSelector;
        this.inc_includedSection = includedSection;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        if (inc_includedSection != null) {
            inc_includedSection.invalidateAll();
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
        if (inc_includedSection != null && inc_includedSection.hasPendingBindings()) {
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
        if (inc_includedSection != null) {
            executeBindingsOn(inc_includedSection);
        }
    }
}
