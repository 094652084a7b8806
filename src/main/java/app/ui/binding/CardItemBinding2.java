package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.event.CaptureEvent;
import app.setup.ReadyPage;

/**
 * The binding of layout/deehjjisecanqppvkpwcqyv (fragment_text), the setup wizard's capture page:
 * a tap on its text asks the screen to start the screen-capture request (the page's result).
 */
public class CardItemBinding2 extends ItemTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    /** 0x1 page replaced, 0x2 full rebind. */
    public long mDirtyFlags = -1L;

    public CardItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setItem((ReadyPage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ReadyPage page) {
        this.itemHandler = page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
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
        ReadyPage page = itemHandler;
        if ((dirtyFlags & 0x3L) != 0L) {
            textView.setOnClickListener(page != null ? v -> page.result.setValue(CaptureEvent.create()) : null);
        }
    }
}
