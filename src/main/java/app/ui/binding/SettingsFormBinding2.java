package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.R;

import app.event.CaptureEvent;
import app.setup.VersionPage;

/**
 * The binding of layout/hgwvdrmdhjyxrhhmbxxmr (fragment_image), the setup wizard's overlay page:
 * whether the app may draw over other apps, re-read when the page changes (property 0); the allow
 * button, shown while it may not, asks the screen for the permission's system screen, the other
 * button for the app's settings.
 */
public class SettingsFormBinding2 extends ImageRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 page replaced or changed, 0x2 full rebind. */
    public long mDirtyFlags = -1L;
    private final AppCompatTextView mboundView1;
    private final MaterialButton mboundView2;
    private final MaterialButton mboundView3;

    public SettingsFormBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (AppCompatTextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (MaterialButton) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (MaterialButton) bindings[3];
        mboundView3.setTag(null);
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
        if (variableId == 342) {
            setState((VersionPage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(VersionPage page) {
        updateRegistration(0, page);
        this.state = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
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
        VersionPage page = state;
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        boolean supported = page != null && page.supported;
        mboundView1.setText(supported ? R.string.wizard_overlay_granted : R.string.wizard_overlay_missing);
        mboundView2.setVisibility(supported ? View.GONE : View.VISIBLE);
        mboundView2.setOnClickListener(page != null ? v -> page.connectedResult.setValue(CaptureEvent.create()) : null);
        mboundView3.setOnClickListener(page != null ? v -> page.checkResult.setValue(CaptureEvent.create()) : null);
    }
}
