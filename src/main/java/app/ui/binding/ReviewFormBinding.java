package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;

import app.binding.TextViewBindings;
import app.screen.MainPresenter;

/**
 * The binding of layout/tlqsatbxjovhrpt (fragment_arcade), the cloud backup screen: the count of
 * backed-up versions, the code input of a restore (bound both ways to the presenter's query), the
 * code of the current backup, and the buttons, which a running server call (property 218) disables.
 * The primary button backs up a stored macro, the right one reads the backups again; the left one
 * (restore) is wired by the screen.
 */
public class ReviewFormBinding extends SelectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 presenter replaced or all its properties, 0x2 its loading flag, 0x4 full rebind. */
    public long mDirtyFlags = -1L;

    /** Writes the typed code back into the presenter's query. */
    public final InverseBindingListener queryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(customView.getEditText());
            MainPresenter model = summary;
            if (model != null && text != null) {
                model.query = text;
            }
        }
    };

    public ReviewFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ReviewFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[1], (AppCompatTextView) bindings[2], (AmountInputView) bindings[3],
                (MaterialButton) bindings[4], (MaterialButton) bindings[5], (AppCompatTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (variableId == 342) {
            setSummary((MainPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(MainPresenter summary) {
        updateRegistration(0, summary);
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 218)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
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
        MainPresenter model = summary;
        EditText input = customView.getEditText();
        if ((dirtyFlags & 0x7L) != 0L) {
            boolean idle = model != null && !model.loading;
            primaryButton.setEnabled(idle);
            leftButton.setEnabled(idle);
            rightButton.setEnabled(idle);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            int count = model != null ? model.versions.size() : 0;
            label.setText(getRoot().getResources().getString(R.string.backup_count, count));
            boolean current = model != null && model.currentItem != null;
            description.setVisibility(current ? View.VISIBLE : View.GONE);
            TextViewBindings.setTextIfChanged(description,
                    current ? getRoot().getResources().getString(R.string.backup_code, model.currentItem.getCode()) : null);
            if (input != null) {
                TextViewBindings.setTextIfChanged(input, model != null ? model.query : null);
            }
            primaryButton.setOnClickListener(model != null ? v -> model.pickMacro() : null);
            rightButton.setOnClickListener(model != null ? v -> model.refreshView() : null);
        }
        if ((dirtyFlags & 0x4L) != 0L && input != null) {
            TextViewBindings.setOnTextChanged(input, queryListener);
        }
    }
}
