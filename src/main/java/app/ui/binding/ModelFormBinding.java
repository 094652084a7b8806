package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binding of a step form whose one variable (342) is its view model and whose fields its screen
 * binds to the step itself (FieldBinder): a rebind has nothing to show. Bit 1 is a new view model,
 * bit 2 a full rebind.
 */
public abstract class ModelFormBinding<M> extends ViewDataBinding {
    public M viewModel;
    public long dirtyFlags = -1L;

    protected ModelFormBinding(DataBindingComponent component, View view) {
        super(0, view, component);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean T(int fieldId, Object value) {
        if (342 != fieldId) {
            return false;
        }
        this.viewModel = (M) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
