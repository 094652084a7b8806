package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model3.ListPresenter;

/**
 * The mapper's binding of the included list header layout (layout id 52). Variable 342 is the
 * list presenter.
 */
public final class ScrollGroupBinding extends ListContainerBinding {

    public ScrollGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        R(root);
        D();
    }

    @Override
    public final void setViewModel(ListPresenter viewModel) {
        this.viewModel = viewModel;
        s(342);
        M();
    }

    @Override
    public final boolean T(int variableId, Object value) {
        if (variableId != 342) {
            return false;
        }
        setViewModel((ListPresenter) value);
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
