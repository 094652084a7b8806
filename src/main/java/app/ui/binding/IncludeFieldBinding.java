package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.detail.DocumentScreen;

/**
 * The mapper's binding of the included field block (layout id 56). Variable 342 is the document
 * screen.
 */
public final class IncludeFieldBinding extends EditorActionContainerBinding {

    public IncludeFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        R(root);
        D();
    }

    @Override
    public final void bindModel(DocumentScreen model) {
        this.model = model;
        s(342);
        M();
    }

    @Override
    public final boolean T(int variableId, Object value) {
        if (variableId != 342) {
            return false;
        }
        bindModel((DocumentScreen) value);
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
