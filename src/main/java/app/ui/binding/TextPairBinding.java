/*
 * Binding for a pair of amount input views with no bound variables. Its only work is applying the
 * same text appearance to both views when the single dirty bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.AmountInputView;

import view.TextAppearanceHelper;

public final class TextPairBinding extends BasePairBinding {

    /**
     * Starts at zero, so nothing is applied until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set even though no value is stored, so callers setting
        // variables on this binding see success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1l) != 0) {
            // Both views get the same appearance in one pass whenever bit 1 was set.
            TextAppearanceHelper.applyTextAppearance(this.first, 2131952235);
            TextAppearanceHelper.applyTextAppearance(this.second, 2131952235);
        }
    }

    public TextPairBinding(DataBindingComponent bindingComponent,
                           View root, AmountInputView firstPairView, AmountInputView secondPairView) {
        super(bindingComponent, root, firstPairView, secondPairView);
    }
}
