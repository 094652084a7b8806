package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.toggle.ToggleViewModel;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

/**
 * The binding of layout/feqwxjetjobilphlungccm, the contact form: the subject and message fields
 * write what is typed into the model's title and subtitle (what SourceTask sends) and show them
 * back, and the send button shows loading while the model is paused (property 218).
 */
public class TextFieldsBinding3 extends ListSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    /** Copies the typed subject into the model; nothing while none is bound. */
    public final androidx.databinding.InverseBindingListener titleListener = () -> {
        if (mModel != null) {
            mModel.title = TextViewBindingAdapter.getTextString(customOne.getEditText());
        }
    };
    /** Copies the typed message into the model. */
    public final androidx.databinding.InverseBindingListener subtitleListener = () -> {
        if (mModel != null) {
            mModel.subtitle = TextViewBindingAdapter.getTextString(customTwo.getEditText());
        }
    };

    public TextFieldsBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private TextFieldsBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AmountInputView) bindings[1], (LinearLayoutCompat) bindings[2], (AmountInputView) bindings[3], (CounterView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(ToggleViewModel value) {
        updateRegistration(0, value);
        this.mModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 342) {
            setModel((ToggleViewModel) variable);
            return true;
        }
        return false;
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
        ToggleViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(customOne.getEditText(), model != null ? model.title : null);
            TextViewBindingAdapter.setText(customTwo.getEditText(), model != null ? model.subtitle : null);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(customOne.getEditText(), titleListener);
            TextViewBindingAdapter.setTextWatcher(customTwo.getEditText(), subtitleListener);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            app.ui3.BindingUtils.setCheckedState(customThree, model != null && model.paused);
        }
    }
}
