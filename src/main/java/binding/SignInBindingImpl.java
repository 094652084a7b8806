package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.common.SignInButton;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

import app.ui.binding.SignInBinding;
import app.ui3.BindingUtils;
import app.viewmodel3.HomeViewModel;

/**
 * The binding of layout/update_picker, the sign-in screen (LoginFragment): the name field (the
 * header's) writes what is typed into the presenter's username and shows it back; the sign-in
 * button (the counter) shows loading and the Google button is disabled while a sign-in runs
 * (property 218).
 */
public class SignInBindingImpl extends SignInBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    /** Copies the typed name into the presenter; nothing while none is bound. */
    public final androidx.databinding.InverseBindingListener usernameListener = () -> {
        if (signInHandler != null) {
            signInHandler.username = TextViewBindingAdapter.getTextString(headerView.getEditText());
        }
    };

    public SignInBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private SignInBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AmountInputView) bindings[1], (SignInButton) bindings[2], (AppCompatTextView) bindings[3],
                (AmountInputView) bindings[4], (CounterView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AmountInputView) bindings[8]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(HomeViewModel presenter) {
        updateRegistration(0, presenter);
        this.signInHandler = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 342) {
            return false;
        }
        setPresenter((HomeViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 218)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        HomeViewModel presenter = signInHandler;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(headerView.getEditText(), presenter != null ? presenter.username : null);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(headerView.getEditText(), usernameListener);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            BindingUtils.setCheckedState(recyclerView, presenter != null && presenter.loading);
            signInButton.setEnabled(presenter == null || !presenter.signingIn);
        }
    }
}
