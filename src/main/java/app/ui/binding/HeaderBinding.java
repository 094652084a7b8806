package app.ui.binding;

import android.view.View;

/**
 * The mapper's binding of the header layout (layout id 166), a merge root: its views are the
 * roots handed in.
 */
public final class HeaderBinding extends Z.k_2 {

    public HeaderBinding(Z.e_2 bindingComponent, View[] roots) {
        super(0, roots[0], bindingComponent);
        S(roots);
        D();
    }

    /** Whether a rebind waits; the layout's views show nothing of their own, so a rebind only clears it. */
    private boolean dirty;

    @Override
    public final void D() {
        synchronized (this) {
            dirty = true;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirty = false;
        }
    }
}
