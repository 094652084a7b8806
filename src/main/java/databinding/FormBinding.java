package databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.data.model.ThreadEdit;
import app.viewmodel2.PostViewModel;

import java.util.Objects;

/**
 * The binding of the core module's {@code fragment_upload} layout, the forum thread form: the title
 * and description inputs, two-way bound to the view model's thread edit.
 */
public class FormBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public PostViewModel viewModel;
    private long mDirtyFlags = -1L;

    private final InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleInput);
            PostViewModel model = viewModel;
            ThreadEdit edit = model == null ? null : model.threadEdit;
            if (edit != null && !Objects.equals(edit.getTitle(), text)) {
                edit.setTitle(text);
            }
        }
    };

    private final InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionInput);
            PostViewModel model = viewModel;
            ThreadEdit edit = model == null ? null : model.threadEdit;
            if (edit != null && !Objects.equals(edit.getDescription(), text)) {
                edit.setDescription(text);
            }
        }
    };

    public FormBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FormBinding(Object bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        this.titleInput = (TextInputEditText) bindings[1];
        this.titleInput.setTag(null);
        this.descriptionInput = (TextInputEditText) bindings[2];
        this.descriptionInput.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(PostViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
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
        if (variable instanceof PostViewModel) {
            setViewModel((PostViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of the model (any property) reads the thread edit again.
        if (localFieldId == 0) {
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
        ThreadEdit edit = viewModel == null ? null : viewModel.threadEdit;
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindingAdapter.setText(titleInput, edit == null ? null : edit.getTitle());
            TextViewBindingAdapter.setText(descriptionInput, edit == null ? null : edit.getDescription());
        }
        // Bit 2 is only set by a full rebind, so the watchers are set once.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleInput, titleListener);
            TextViewBindingAdapter.setTextWatcher(descriptionInput, descriptionListener);
        }
    }
}
