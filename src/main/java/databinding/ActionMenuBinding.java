package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.GuidelineBinding;

/** The binding of layout {@code action_menu}: the choice dialog's body, its root and its guideline. No variables. */
public class ActionMenuBinding extends GuidelineBinding {

    public ActionMenuBinding(Object bindingComponent, View root, Object[] views) {
        super((DataBindingComponent) bindingComponent, root, (Guideline) views[1], (ConstraintLayout) views[0]);
        mGuideline.setTag(null);
        mLayout.setTag(null);
        setRootTag(root);
    }

    public ActionMenuBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    }
}
