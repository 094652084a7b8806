package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.detail.NameEditor;
import app.ui.binding.CustomRowBinding;
import app.ui.binding.FormStatus;

import android.util.SparseIntArray;
import com.obrimex.mobile.R;
import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * The binding of layout/vqkvltbkiewdsdnxcdbuduovugoteefo, the dialog of one touch point of a finger
 * step (ChannelFragment, 154): the hold time and swipe speed inputs and the spinner, which the
 * screen binds to the point through its FieldBinder. The header (slot 4) is the included detection
 * form (DetectionSettingsBinding), bound to the model's MapPresenter, which holds the point.
 */
public class Layout150Binding extends CustomRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"detection_form"}, new int[]{4}, new int[]{R.layout.detection_form});
    }

    public Layout150Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private Layout150Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FormStatus) bindings[4], (AmountInputView) bindings[1], (AmountInputView) bindings[2],
                (CustomSpinner) bindings[3]);
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setContainedBinding(headerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return headerView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        this.mModel = (NameEditor) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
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
        // The header shows the point's detection settings through the model's MapPresenter.
        if ((dirtyFlags & 0x3L) != 0L) {
            headerView.setItem(mModel != null ? mModel.repository : null);
        }
        executeBindingsOn(headerView);
    }
}
