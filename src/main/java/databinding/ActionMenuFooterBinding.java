package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ImageTextBinding7;

/** The binding of layout {@code action_menu_footer}: the choice dialog's header, an icon and a label the screen sets. No variables. */
public class ActionMenuFooterBinding extends ImageTextBinding7 {

    public ActionMenuFooterBinding(Object bindingComponent, View root, Object[] views) {
        super((DataBindingComponent) bindingComponent, root, (AppCompatImageView) views[1], (AppCompatTextView) views[2]);
        ((View) views[0]).setTag(null);
        mIcon.setTag(null);
        mLabel.setTag(null);
        setRootTag(root);
    }

    public ActionMenuFooterBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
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
