package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of the core module's {@code recyclerview} layout: one list, its root, which the form
 * items that show a plain list fill. The layout binds no variables.
 */
public class RecyclerviewBinding extends Z.k_2 {
    public final RecyclerView listView;
    private long mDirtyFlags = -1L;

    public RecyclerviewBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
        this.listView = (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
