package app.ui.binding;

import android.view.View;

/**
 * The mapper's binding of the included panel layout (layout id 51). Variable 342 is the model.
 */
public final class ScrollPanelBinding extends ContainerBinding3 {

    public ScrollPanelBinding(Z.e_2 bindingComponent, View root) {
        super(bindingComponent, root);
        R(root);
        D();
    }

    @Override
    public final void setModel(Object model) {
        this.model = model;
        s(342);
        M();
    }

    @Override
    public final boolean T(int variableId, Object value) {
        if (variableId != 342) {
            return false;
        }
        setModel(value);
        return true;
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
