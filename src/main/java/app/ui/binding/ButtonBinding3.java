/*
 * Binding for a single-button layout with no variables and no observed fields: each bind pass only
 * clears its dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.R;

public final class ButtonBinding3 extends AbstractButtonBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Maps the fab_image id to slot 1 of the binding's view array.
        sparseIntArray.put(R.id.fab_image, 1);
    }

    public ButtonBinding3(DataBindingComponent DataBindingComponent, View view, MaterialButton button) {
        super(DataBindingComponent, view, button);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Set to 1 so that C() reports pending work until the next t() clears it.
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        // Reports every variable id as handled and ignores the value; nothing is stored.
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
