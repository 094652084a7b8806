package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import app.detail.TextPresenter;
import app.ui.binding.BaseSwitchBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding of layout/hsyduwgqsqrvkrysfgoupdpbtqkftmvr, the name dialog (SearchFragment): its
 * field shows the presenter's offered name and writes what is typed back into it.
 */
public class Layout107Binding extends BaseSwitchBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public TextPresenter viewModel;
    /** Copies the typed name into the presenter; nothing while none is bound. */
    public final androidx.databinding.InverseBindingListener textListener = () -> {
        if (viewModel != null) {
            viewModel.text = TextViewBindingAdapter.getTextString(switchView.getEditText());
        }
    };

    public Layout107Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout107Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextInputLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        this.viewModel = (TextPresenter) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            TextViewBindingAdapter.setText(switchView.getEditText(), viewModel != null ? viewModel.text : null);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(switchView.getEditText(), textListener);
        }
    }
}
