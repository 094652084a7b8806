package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.capture3.CaptureViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout/etavvsmtxnlkmum.
 */
public class CaptureSettingsBinding extends SettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public CaptureSettingsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, sIncludes, sViewsWithIds));
    }

    private CaptureSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (MaterialButton) bindings[2], (AppCompatTextView) bindings[3], (AppCompatCheckBox) bindings[4], (AppCompatCheckBox) bindings[5], (AppCompatImageView) bindings[6], (RadioGroup) bindings[7], (RadioButton) bindings[8], (RadioButton) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (MaterialButton) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (RadioGroup) bindings[21], (RadioButton) bindings[22], (RadioButton) bindings[23], (MaterialButton) bindings[24], (MaterialButton) bindings[25], (AppCompatTextView) bindings[26]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSettings(CaptureViewModel value) {
        updateRegistration(0, value);
        this.settings = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setSettings((CaptureViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model's updateState notifies its state properties (322 ... 281) when the run
        // can't start yet; any of them, or all (0), re-reads the rows.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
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
        final CaptureViewModel viewModel = this.settings;
        if ((dirtyFlags & 0x3L) == 0L || viewModel == null) {
            return;
        }
        // The rows in the order updateState checks them: overlays, the touch route and the capture
        // (needed for image detection only); text recognition has no state to show.
        valueOne.setText(viewModel.ready ? com.obrimex.mobile.R.string.status_ready : com.obrimex.mobile.R.string.status_not_ready);
        valueTwo.setText(viewModel.cameraState.selectController().isReady() ? com.obrimex.mobile.R.string.status_ready : com.obrimex.mobile.R.string.status_not_ready);
        valueThree.setText(!viewModel.gridEnabled ? com.obrimex.mobile.R.string.status_not_needed : viewModel.networkState.getDefaultState().isRunning() ? com.obrimex.mobile.R.string.status_ready : com.obrimex.mobile.R.string.status_not_ready);
        int mode = viewModel.preferences.prefs.getInt(0, "CaptureMode");
        modeOffButton.setChecked(mode == 0);
        modeOnButton.setChecked(mode == 1);
        if ((dirtyFlags & 0x1L) != 0L) {
            // The permission button asks the view model for the overlay permission; a mode change
            // goes through updateCaptureMode (mode 1 stops the capture service).
            permissionButton.setOnClickListener(v -> viewModel.primaryDeviceState.setValue(app.event.CaptureEvent.signal()));
            modeGroup.setOnCheckedChangeListener((group, checkedId) -> viewModel.updateCaptureMode(checkedId == modeOnButton.getId() ? 1 : 0, true));
        }
    }
}
