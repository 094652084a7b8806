package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of the core module's {@code view_numericupdown} layout: the two step buttons and the
 * value text. The layout binds no variables, so a pass only clears the dirty flag.
 */
public class ViewNumericUpDownBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView buttonDecrement;
    public final AppCompatImageView buttonIncrement;
    public final AppCompatTextView textValue;
    private long mDirtyFlags = -1L;

    public ViewNumericUpDownBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ViewNumericUpDownBinding(Object bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.buttonDecrement = (AppCompatImageView) bindings[1];
        this.buttonIncrement = (AppCompatImageView) bindings[2];
        this.textValue = (AppCompatTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
