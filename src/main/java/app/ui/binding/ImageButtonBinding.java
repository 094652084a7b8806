/*
 * Binds a ListPresenter to one image view. Clicking it opens the presenter's ActionSheet with the
 * currently selected ids, and on a full rebind the view gets an accessibility text. setItem and K
 * set bit 0x1, D sets 0x2, and t() applies whichever are pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;
import app.capture.listener.ActionSheet;
import view.AccessibilityHelper;

public final class ImageButtonBinding extends AbstractImageBinding {

    // variables
    public SendClickListener clickListener;
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final AppCompatImageView imageView;

    public ImageButtonBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Builds from an array of root views; the first root is passed to the base class as the
        // main root.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(1, roots[0], bindingComponent);
        imageView = (AppCompatImageView) bindings[0];
        imageView.setTag(null);
        S(roots);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            setItem((ListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(ListPresenter item) {
        // Stored under local id 0, which K watches; bit 0x1 makes t() attach the click listener
        // again.
        W(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListPresenter item = this.item;
        long itemDirty = 0x3L & dirtyFlags;
        SendClickListener listener;
        // One listener instance is reused and re-pointed at the item; with no item the view's
        // listener is set to null, so clicks do nothing.
        if (itemDirty != 0L && item != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new SendClickListener();
                clickListener = listener;
            }
            listener.value = item;
        } else {
            listener = null;
        }
        if (itemDirty != 0L) {
            imageView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            AppCompatImageView view = imageView;
            // The accessibility text is applied only on a full rebind, as it does not depend on
            // the item.
            AccessibilityHelper.setAccessibilityText(view, 2131953347, view);
        }
    }

    // Listener Stub Implementations
    public static final class SendClickListener implements View.OnClickListener {
        public ListPresenter value;

        @Override
        public final void onClick(View view) {
            ListPresenter value = this.value;
            ActionSheet sheet = value.pagingHelper;
            // With no paging helper the click does nothing; otherwise the selection is copied into
            // the sheet before it is shown.
            if (sheet != null) {
                sheet.setSelected(value.getSelectedIds());
                sheet.show();
            }
        }
    }
}
