package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextViewBindings;
import app.imageviewer.ImageViewModel;

/**
 * The binding of layout/yystflkmxltxjjsxjmei (fragment_interact), the image import: the image's
 * name, bound both ways to the model's label (property 259); the import button is enabled once an
 * image is picked (property 176). The screen wires both buttons.
 */
public class AddressFormBinding extends SelectionBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 model replaced, 0x2 its label, 0x4 its image, 0x8 full rebind. */
    public long mDirtyFlags = -1L;

    /** Writes the typed name back into the model's label. */
    public final InverseBindingListener labelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(pickerView.getEditText());
            ImageViewModel model = mSelection;
            if (model != null && text != null) {
                model.label = text;
            }
        }
    };

    public AddressFormBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextInputLayout) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        pickerView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setSelection((ImageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSelection(ImageViewModel selection) {
        updateRegistration(0, selection);
        this.mSelection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag = fieldId == 0 ? 0x1L : fieldId == 259 ? 0x2L : fieldId == 176 ? 0x4L : 0L;
        if (flag == 0L) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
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
        ImageViewModel model = mSelection;
        EditText input = pickerView.getEditText();
        if ((dirtyFlags & 0xbL) != 0L && input != null) {
            TextViewBindings.setTextIfChanged(input, model != null ? model.label : null);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            secondaryButton.setEnabled(model != null && model.bitmap != null);
        }
        if ((dirtyFlags & 0x8L) != 0L && input != null) {
            TextViewBindings.setOnTextChanged(input, labelListener);
        }
    }
}
