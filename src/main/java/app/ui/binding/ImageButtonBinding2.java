/*
 * Binds a ListPresenter to a clickable image: a click calls the presenter's onStop(), and the
 * image gets a tooltip on a full bind. setItem, called directly or through T() with variable id
 * 342, stores the presenter at slot 0 and sets bit 0x1, and D() sets 0x2. t() takes the bits, then
 * installs or removes the click handler.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;
import view.AccessibilityHelper;

public final class ImageButtonBinding2
        extends AbstractImageBinding {
    public ImageClickHandler clickHandler;
    /**
     * Bit 0x1 tracks the item and 0x2 the full bind; -1 holds every bit until the constructor's
     * D() call.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView imageView;

    public ImageButtonBinding2(DataBindingComponent component, View[] view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    // Receives the bound views resolved before the superclass constructor runs.
    private ImageButtonBinding2(DataBindingComponent component, View[] view, Object[] views) {
        super(1, view[0], component);
        this.imageView = (AppCompatImageView) views[0];
        this.imageView.setTag(null);
        S(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        M();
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
    public final void setItem(ListPresenter Item) {
        W(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ListPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks the item dirty, and other ids are ignored because t() uses nothing from the
     * item but the reference itself.
     */
    private boolean onChangeItem(ListPresenter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListPresenter item = this.item;
        ImageButtonBinding2.ImageClickHandler ItemModel1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Without an item the listener is set to null, so t() only installs the handler while
            // the handler holds a non-null model.
            if (item != null) {
                ItemModel1 = clickHandler;
                if (clickHandler == null) {
                    ItemModel1 = new ImageClickHandler();
                    clickHandler = ItemModel1;
                }
                ItemModel1.model = item;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(ItemModel1);
        }
        // Apart from the initial -1, only D() sets 0x2 in this class, so the tooltip is applied on
        // the first bind and after a reset, not when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
            AccessibilityHelper.applyTooltip(this.imageView, 2131953354, this.imageView);
        }
    }

    /**
     * Shared click handler; t() points its model at the current item on each bind instead of
     * allocating a new listener.
     */
    public static final class ImageClickHandler implements View.OnClickListener {
        public ListPresenter model;

        @Override
        public final void onClick(View arg0) {
            this.model.onStop();
        }
    }
}
