/*
 * Binds a PagedController to an image-and-label card. The label text follows the controller's
 * getLabel(), and a reused ItemClickHandler on startImage calls loadNext() on the controller. Bit
 * 0x1 marks a new or changed controller, 0x2 field 319 and 0x4 setup. The label is refreshed on
 * any of these, but the click listener only on 0x1 or 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.PagedController;

public final class ProfileCardBinding extends ImageTextBinding5 {

    public ItemClickHandler listener;
    /**
     * Has no initializer, so it starts at 0; this constructor does not call D(), so the setup bit
     * 0x4 is set only when D() is called.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id is mapped to binding slot 3.
        sViewsWithIds.put(2131296343, 3);
    }
    public ProfileCardBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView startImageView,
        AppCompatImageView endImageView, AppCompatTextView labelView) {
        super(bindingComponent, root, startImageView, endImageView, labelView);
    }

    @Override
    public final void D() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 342 is accepted; the cast throws if the value is not a PagedController.
        if (342 == variableId) {
            setItem((PagedController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(PagedController Item) {
        // The controller is observed under local field 0, which is routed by K to onChangeItem.
        W(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 319) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PagedController Item = item;
        ItemClickHandler clickHandler = null;
        long labelFlags = dirtyFlags & 0x7L;
        String ItemLabel;

        if (labelFlags != 0L) {
            ItemLabel = Item != null ? Item.getLabel() : null;
            // Example: flags 0x2 alone refresh the label only. Flags 0x1 with a null item set the
            // label to null and clear the click listener.
            if ((dirtyFlags & 0x5L) != 0L && Item != null) {
                clickHandler = listener;
                if (clickHandler == null) {
                    clickHandler = new ItemClickHandler();
                    listener = clickHandler;
                }
                clickHandler.item = Item;
            }
        } else {
            ItemLabel = null;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.startImage.setOnClickListener(clickHandler);
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(this.label, ItemLabel);
        }
    }
    public static final class ItemClickHandler implements View.OnClickListener {
            public PagedController item;
            @Override
            public final void onClick(View view) {
                // t() attaches this handler only after giving it a non-null item.
                this.item.loadNext();
            }
    }
}
