/*
 * Toolbar binding with no bound variables. K never reports a change and T returns true for every
 * variable id, so the only dirty state is the single bit that D sets and t clears without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class ToolbarBinding2 extends ToolbarBinding {
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Maps a single view id to slot 1.
        idToIndex.put(2131298016, 1);
    }

    public long dirtyFlags;

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int id, Object obj) {
        return false;
    }

    @Override
    public final boolean T(int access, Object bind) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Nothing is recomputed, so clearing the bit is the whole pass, and C stays false
            // until D is called again.
            this.dirtyFlags = 0;
        }
    }

    public ToolbarBinding2(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

}
