package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds nothing: the layout has no variables, and its caller adds the radio buttons and sets the
 * label itself.
 */
public final class RadioGroupBinding3 extends RadioGroupBinding2 {
    /** The layout's views carry no ids of their own. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public RadioGroupBinding3(DataBindingComponent bindingComponent, View root, RadioGroup choiceGroup,
            AppCompatTextView labelView) {
        super(bindingComponent, root, choiceGroup, labelView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return true;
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
