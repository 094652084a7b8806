/*
 * Binds a ListPresenter to a single image view. A new presenter gives the view a reused click
 * listener, and a full rebind also sets its content description. Changes set bits in a mask, and t
 * takes and clears that mask under the lock before it updates the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;
import view.AccessibilityHelper;

public final class ImageButtonBinding3 extends ContentBinding5 {

    public ClickListener clickListener;

    /**
     * 0x1 marks a new or changed presenter and 0x2 a full rebind. The mask starts at -1 until the
     * constructor's call to D sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView imageView;

    public ImageButtonBinding3(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ImageButtonBinding3(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(1, root[0], bindingComponent);
        this.imageView = (AppCompatImageView) bindings[0];
        this.imageView.setTag(null);
        S(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        M();
    }

    /**
     * Only field id 0 on local slot 0 is acted on. Other ids return false and leave the mask
     * untouched.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        ListPresenter content = (ListPresenter) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            setContent((ListPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setContent(ListPresenter content) {
        W(0, content);
        this.content = content;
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
        ListPresenter content = this.content;
        // 0x3 covers both bits, so the click listener is reapplied on a full rebind as well as on
        // a presenter change. With a null presenter the listener becomes null, and the view's
        // click handler is cleared.
        long contentFlags = 0x3L & dirtyFlags;
        ClickListener listener;
        if (contentFlags != 0L && content != null) {
            // One listener instance is created lazily, then pointed at each new presenter rather
            // than replaced.
            listener = clickListener;
            if (listener == null) {
                listener = new ClickListener();
                clickListener = listener;
            }
            listener.item = content;
        } else {
            listener = null;
        }
        if (contentFlags != 0L) {
            this.imageView.setOnClickListener(listener);
        }
        // The content description is set only on a full rebind, never on a presenter change alone.
        if ((dirtyFlags & 0x2L) != 0L) {
            AppCompatImageView view = this.imageView;
            AccessibilityHelper.setContentDescription(view, 2131953358, view);
        }
    }

    /**
     * Forwards every click to the current presenter's loadItemAt with the fixed argument 9. t
     * assigns item before the listener is attached.
     */
    public static final class ClickListener implements View.OnClickListener {
        public ListPresenter item;

        @Override
        public final void onClick(View view) {
            item.loadItemAt(9);
        }
    }
}
