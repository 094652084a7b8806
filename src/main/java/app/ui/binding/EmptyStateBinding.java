/*
 * Data binding with no variables and no observed fields: D sets a single dirty bit, C reports it,
 * and t only clears that bit without writing to any view.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyStateBinding extends EmptyStateLayoutBinding {

    public long dirtyFlags;

    public EmptyStateBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        M();
    }

    @Override
    public boolean K(int field, int fieldId, Object value) {
        return false;
    }

    @Override
    public boolean T(int variableId, Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
