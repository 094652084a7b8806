/*
 * Binds a header whose root is a ConstraintLayout and holds no view values, so t only clears the
 * flags. The dirty flags take bit 1 from K for local field 0 and bit 2 from D.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PlayerHeaderBinding extends ContainerBinding {

    /**
     * Maps four view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray sparseViewIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sparseViewIds.put(2131297232, 1);
        sparseViewIds.put(2131297230, 2);
        sparseViewIds.put(2131297233, 3);
        sparseViewIds.put(2131297231, 4);
    }


    public PlayerHeaderBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, constraintLayout);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Assigns bit 2, discarding any pending bit 1, before calling M.
            this.mDirtyFlags = 2L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        // Accepts variable id 342 but stores nothing, since t sets no views from it.
        if (342 == variableId) {
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
