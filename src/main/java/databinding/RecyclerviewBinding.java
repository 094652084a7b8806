package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseController;
import app.ui3.BindingUtils;

/**
 * The binding of the core module's {@code recyclerview} layout: one list, its root, which the form
 * items that show a plain list fill. Variable 342 is the screen's view model; the list shows the
 * rows of its list presenter (observed as local field 0) through the adapter the screen set.
 */
public class RecyclerviewBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView listView;
    public BaseController viewModel;
    /** 1: the list presenter changed, 2: the view model was replaced, 4: a full rebind. */
    private long mDirtyFlags = -1L;

    public RecyclerviewBinding(Object bindingComponent, View root) {
        super(1, root, bindingComponent);
        this.listView = (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        this.viewModel = (BaseController) variable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseController model = this.viewModel;
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                updateRegistration(0, model != null ? model.listener : null);
            }
            BindingUtils.setAdapterData(listView, model != null ? (ArrayList) model.listener.items : null);
        }
    }
}
