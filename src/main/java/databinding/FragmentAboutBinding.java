package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of the core module's {@code fragment_about} layout: its link labels, title and
 * icons. The layout binds no variables, so a pass only clears the dirty flag.
 */
public class FragmentAboutBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView labelView1;
    public final AppCompatTextView labelView2;
    public final AppCompatTextView labelView3;
    public final AppCompatTextView labelView4;
    public final AppCompatTextView labelView5;
    public final AppCompatTextView labelView6;
    public final AppCompatTextView labelView7;
    public final AppCompatTextView labelView8;
    public final AppCompatTextView labelView9;
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView1;
    public final AppCompatImageView iconView2;
    public final AppCompatImageView iconView3;
    public final AppCompatImageView iconView4;
    public final AppCompatImageView iconView5;
    private long mDirtyFlags = -1L;

    public FragmentAboutBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    private FragmentAboutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.labelView1 = (AppCompatTextView) bindings[1];
        this.labelView2 = (AppCompatTextView) bindings[2];
        this.labelView3 = (AppCompatTextView) bindings[3];
        this.labelView4 = (AppCompatTextView) bindings[4];
        this.labelView5 = (AppCompatTextView) bindings[5];
        this.labelView6 = (AppCompatTextView) bindings[6];
        this.labelView7 = (AppCompatTextView) bindings[7];
        this.labelView8 = (AppCompatTextView) bindings[8];
        this.labelView9 = (AppCompatTextView) bindings[9];
        this.titleView = (AppCompatTextView) bindings[10];
        this.iconView1 = (AppCompatImageView) bindings[11];
        this.iconView2 = (AppCompatImageView) bindings[12];
        this.iconView3 = (AppCompatImageView) bindings[13];
        this.iconView4 = (AppCompatImageView) bindings[14];
        this.iconView5 = (AppCompatImageView) bindings[15];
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
