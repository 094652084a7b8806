/*
 * Binding with no variables and no observed fields around a single button; it only tracks whether
 * its one-time pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding2 extends AbstractButtonBinding {

    /**
     * Maps one view id to binding slot 1.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // dirty flag
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131297315, 1);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public ButtonBarBinding2(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        super(bindingComponent, root, button);
    }
}
