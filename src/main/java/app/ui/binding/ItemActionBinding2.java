package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import sessionstate.SessionSyncViewModel;

/**
 * The binding of layout/fbkgxjlkayklcbmn, the terms dialog (WelcomeFragment): its five tagged
 * views fill ButtonBarBinding5's slots, and both buttons are disabled while the model is busy
 * (paused, property 219) so an accept cannot be sent twice.
 */
public class ItemActionBinding2 extends ButtonBarBinding5 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ItemActionBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        leftView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(SessionSyncViewModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        setModel((SessionSyncViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 219)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            boolean idle = mModel == null || !mModel.paused;
            primaryButton.setEnabled(idle);
            secondaryButton.setEnabled(idle);
        }
    }
}
