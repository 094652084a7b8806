/*
 * Binding with no variables of its own: D marks it dirty and calls M, C reports whether that mark
 * is still set, t clears it without touching any view, K ignores every change and T returns true
 * for any id.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyStateBinding2 extends GenericBinding {

    public long dirtyFlags;

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean T(final int n, final Object o) {
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public EmptyStateBinding2(final int n, final View view, final Object o) {
        super(n, view, o);
    }
}
