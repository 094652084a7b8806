package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.detail.OverlayPresenter;
import app.ui.binding.AbstractPanelBinding;
import app.ui.binding.IncludeModelBinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout/csgvgtjyfevoegbjmvajpbsbruucdkbxvjkkoc, the screen of a step's flow
 * (StatusFragment2, 77): the list panel (binding.ListPanelBinding) included as slot 1 shows the
 * flow's rows; the screen's view model goes on to it as its list presenter.
 */
public class Layout131Binding extends IncludeModelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[]{"wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw"}, new int[]{1}, new int[]{2131493001});
    }
    /** Views found by id rather than tag: none. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public Layout131Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout131Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AbstractPanelBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.mInclude.r = this;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return mInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        this.model = (OverlayPresenter) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            mInclude.setVariable(342, model);
        }
        executeBindingsOn(mInclude);
    }
}
