package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.detail.ListScreenPresenter;
import app.ui3.BindingUtils;

/**
 * The binding of layout/gwvyjdtyfmhujhytxggvssnvwlqmkadn, the read-register screen (TuningFragment):
 * variable 342 is its ListScreenPresenter, whose corrections (the rows of its adapter) fill the
 * included list panel's list once the screen has given it an adapter.
 */
public class AccountFormBinding2 extends DetailFormBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The list panel is included under the root and fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw"}, new int[]{5}, new int[]{2131493001});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 1: the presenter replaced, 2: its corrections changed, 4: the first pass. */
    public long mDirtyFlags = -1L;
    public ListScreenPresenter viewModel;
    private final androidx.databinding.ViewDataBinding inc_listLayout;

    public AccountFormBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AbstractPanelBinding) bindings[5], (AppCompatTextView) bindings[6], (RadioGroup) bindings[7]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        this.inc_listLayout = (androidx.databinding.ViewDataBinding) bindings[5];
        if (this.inc_listLayout != null) {
            this.inc_listLayout.r = this;
        }
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        if (inc_listLayout != null) {
            inc_listLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (inc_listLayout != null && inc_listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        this.viewModel = (ListScreenPresenter) variable;
        updateRegistration(0, viewModel == null ? null : viewModel.adapter);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 145)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0L && viewModel != null) {
            BindingUtils.setAdapterData(listLayout.recyclerView, (ArrayList) viewModel.adapter.getHolders());
        }
        if (inc_listLayout != null) {
            executeBindingsOn(inc_listLayout);
        }
    }
}
