package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.InputFieldsBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of layout/kieawoighwnhn.
 */
public class FormFieldsBinding2Impl extends InputFieldsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthInputLayout;
    public final LinearLayoutCompat fieldRow;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;

    public FormFieldsBinding2Impl(DataBindingComponent component, View root, TextInputEditText fourthInput, TextInputLayout fourthInputLayout, LinearLayoutCompat fieldRow, TextInputEditText thirdInput, TextInputLayout thirdInputLayout, TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput, TextInputLayout secondInputLayout) {
        super(component, root, fourthInput, fourthInputLayout, fieldRow, thirdInput, thirdInputLayout, firstInput, firstInputLayout, secondInput, secondInputLayout);
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fieldRow = fieldRow;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
