package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.setup.WizardViewModel;

/**
 * The layout reads no property of its view model, so a new model only marks the binding dirty.
 * Bits: 0x1 viewModel, 0x2 full pass from invalidateAll.
 */
public final class PagerControlsBinding extends PagerBindingBase {
    public long mDirtyFlags = -1L;

    public PagerControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Slots as the layout tags them: 0 the root, 1 back, 2 next, 3 the pager.
    private PagerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (MaterialButton) views[1], (MaterialButton) views[2], (ViewPager2) views[3]);
        ((LinearLayout) views[0]).setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (342 == variableId) {
            setViewModel((WizardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WizardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
