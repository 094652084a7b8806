package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;

import app.binding.TextViewBindings;
import app.session2.SessionViewModel;

/**
 * The binding of layout/dumfxgdlbkkeehvgxtundrmnkp (fragment_form), the developer profile: the
 * name, bound both ways to the edited form's name, the profile picture in the included photo card
 * (the model's bitmap element), and the label that marks a verified profile. The model's updates
 * (property 0 and the form's 220, 62, 238, 234) show the form again.
 */
public class AccountFormBinding extends ModelBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 model replaced or its form changed, 0x2 full rebind. */
    public long mDirtyFlags = -1L;

    static {
        // The photo card is included under the root and fills slot 2.
        sIncludes.setIncludes(0, new String[]{"agitotceyenxdbfxrvaunygfpq"}, new int[]{2}, new int[]{R.layout.agitotceyenxdbfxrvaunygfpq});
    }

    /** Writes the typed name back into the edited form. */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(firstView.getEditText());
            SessionViewModel viewModel = model;
            if (viewModel != null && text != null) {
                viewModel.form.name = text;
            }
        }
    };

    public AccountFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AmountInputView) bindings[1], (InfoBinding) bindings[2], (AmountInputView) bindings[3],
                (AppCompatTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        firstView.setTag(null);
        setContainedBinding(middleView);
        lastView.setTag(null);
        labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        middleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return middleView.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        middleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setModel((SessionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SessionViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 220 && fieldId != 62 && fieldId != 238 && fieldId != 234)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        SessionViewModel viewModel = model;
        EditText input = firstView.getEditText();
        if ((dirtyFlags & 0x3L) != 0L) {
            if (input != null) {
                TextViewBindings.setTextIfChanged(input, viewModel != null ? viewModel.form.name : null);
            }
            labelView.setVisibility(viewModel != null && viewModel.form.verified ? View.VISIBLE : View.GONE);
            middleView.setBitmap(viewModel != null ? viewModel.authClient : null);
        }
        if ((dirtyFlags & 0x2L) != 0L && input != null) {
            TextViewBindings.setOnTextChanged(input, nameListener);
        }
        executeBindingsOn(middleView);
    }
}
