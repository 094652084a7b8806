package databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.base.ToggleController;

/**
 * The binding of the core module's {@code action_menu_item} layout, the screenshot task's dialog
 * (overlay screen 208): variable 342 is the task; one button picks among what the macro holds
 * (onStart), the other captures the screen (onStop).
 */
public class ActionMenuItemBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton pickButton;
    public final MaterialButton captureButton;
    public ToggleController viewModel;
    /** 1: the view model was replaced, 2: a full rebind. */
    private long mDirtyFlags = -1L;

    public ActionMenuItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionMenuItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.pickButton = (MaterialButton) bindings[1];
        this.captureButton = (MaterialButton) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.pickButton.setTag(null);
        this.captureButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        this.viewModel = (ToggleController) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(342);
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
        final ToggleController model = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            pickButton.setOnClickListener(model == null ? null : v -> model.onStart());
            captureButton.setOnClickListener(model == null ? null : v -> model.onStop());
        }
    }
}
