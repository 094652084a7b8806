package binding;

import app.detail.NameEditor;
import app.ui.binding.CustomRowBinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * The binding of layout/vqkvltbkiewdsdnxcdbuduovugoteefo, the dialog of one touch point of a finger
 * step (ChannelFragment, 154): the hold time and swipe speed inputs and the spinner, which the
 * screen binds to the point through its FieldBinder. The header (the detection form, FormStatus)
 * is bound only by DetectionSettingsBinding, which is not in the build: the layout includes no
 * header and headerView stays null.
 */
public class Layout150Binding extends CustomRowBinding {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public Layout150Binding(Z.e_2 component, View root) {
        this(component, root, Z.k_2.F(component, root, 4, sIncludes, sViewsWithIds));
    }

    private Layout150Binding(Z.e_2 component, View root, Object[] bindings) {
        super(component, root, null, (AmountInputView) bindings[1], (AmountInputView) bindings[2],
                (CustomSpinner) bindings[3]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        if ((dirtyFlags & 0x3L) != 0L && headerView != null) {
            headerView.setItem(mModel != null ? mModel.repository : null);
        }
        if (headerView != null) {
            executeBindingsOn(headerView);
        }
    }
}
