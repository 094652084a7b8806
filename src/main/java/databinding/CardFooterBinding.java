package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.model.ItemConfig;
import app.ui.binding.TextImageRowBinding;

/**
 * The binding of layout {@code card_footer}: one choice of a choice dialog (variable 342, an
 * ItemConfig): its name, its icon (code) and its description (iconName). Its title is the
 * choice's command, which the row does not show.
 */
public class CardFooterBinding extends TextImageRowBinding {
    private long mDirtyFlags = -1L;

    public CardFooterBinding(Object bindingComponent, View root, Object[] views) {
        super((DataBindingComponent) bindingComponent, root, (AppCompatTextView) views[1], (AppCompatImageView) views[2],
                (AppCompatTextView) views[3]);
        ((View) views[0]).setTag(null);
        titleView.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CardFooterBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    @Override
    public void setModel(ItemConfig model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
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
        if (variableId != 342) {
            return false;
        }
        setModel((ItemConfig) variable);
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
        ItemConfig model = this.mModel;
        titleView.setText(model == null ? null : model.subtitle);
        iconView.setImageResource(model == null ? 0 : model.code);
        subtitleView.setText(model == null ? null : model.iconName);
    }
}
