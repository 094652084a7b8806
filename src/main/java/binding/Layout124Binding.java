package binding;

import app.detail.CaptureTimeoutPresenter;
import app.ui.binding.OptionsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/yuvhtovhfhiqjenmljeapuvqcqrqvjsamvagmdheslfno, the capture timeout
 * dialog: the option of the stored timeout mode is checked, and a click on an option stores its
 * mode through the view model (property 318 then rechecks).
 */
public class Layout124Binding extends OptionsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public Layout124Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private Layout124Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatRadioButton) bindings[1], (AppCompatRadioButton) bindings[2],
                (AppCompatRadioButton) bindings[3]);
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
        updateRegistration(0, (CaptureTimeoutPresenter) variable);
        this.viewModel = (CaptureTimeoutPresenter) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 318)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        CaptureTimeoutPresenter model = viewModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            // With no view model no option is checked.
            int mode = model != null ? model.preferences.prefs.getInt(0, "ImageCaptureDefTimeout") : -1;
            fromDelayOption.setChecked(mode == 0);
            noTimeoutOption.setChecked(mode == 1);
            customOption.setChecked(mode == 2);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            fromDelayOption.setOnClickListener(view -> store(0));
            noTimeoutOption.setOnClickListener(view -> store(1));
            customOption.setOnClickListener(view -> store(2));
        }
    }

    /** Nothing while no view model is bound. */
    private void store(int mode) {
        if (viewModel != null) {
            viewModel.setTimeout(mode);
        }
    }
}
