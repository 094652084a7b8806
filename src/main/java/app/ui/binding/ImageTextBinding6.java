/*
 * Binds an IconListItem to a row holding a text view, an image view and a ConstraintLayout
 * container. The item arrives through T and is observed in slot 1. The bitmap LiveData obtained
 * from the item's icon loader is observed in slot 0, so a new bitmap value also marks the row
 * dirty. t then redraws the text, the image and the container's click listener according to which
 * bits are set.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listitem.IconListItem;
import app.model5.Action;

public final class ImageTextBinding6 extends ControlBinding {

    public RowClickListener clickListener;

    /**
     * Bits: 0x1 means the bitmap LiveData changed, 0x2 the item changed as a whole, 0x4 field 83
     * of the item changed, and 0x8 a full rebind set by D.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public ImageTextBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Index 1 is the image, 2 the text and 0 the container. Later code reads the text view back
     * from rootView and the image from data.
     */
    private ImageTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        ((AppCompatTextView) this.rootView).setTag(null);
        ((AppCompatImageView) this.data).setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        R(root);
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
            dirtyFlags = 8L;
        }
        M();
    }

    /**
     * Slot 1 events come from the item: field 0 sets 0x2, field 83 sets 0x4, and other ids return
     * false. Any event on slot 0 is treated as the bitmap LiveData and handed to onStateChanged.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            IconListItem listener = (IconListItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            } else {
                if (fieldId != 83) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            }
            return true;
        }
        androidx.lifecycle.LiveData bitmapData = (androidx.lifecycle.LiveData) object;
        return onStateChanged(fieldId);
    }

    /**
     * Only variable id 342 is accepted. The item goes to W for slot 1, is stored in the listener
     * field and marks 0x2.
     */
    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            IconListItem listener = (IconListItem) variable;
            variableSet = true;
            W(1, listener);
            this.listener = listener;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(342);
            M();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only field id 0 counts as a bitmap change; it sets 0x1 and returns true.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IconListItem listener = (IconListItem) this.listener;
        CharSequence description = null;
        RowClickListener rowClickListener;
        Bitmap fieldValue;
        // Each output has its own mask. 0xa (item or full rebind) sets the click listener, 0xb
        // adds bitmap changes for the image, and 0xe adds field 83 for the text. Example: a field
        // 83 event leaves 0x4, so only 0xe matches and only the description is rebuilt.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xaL) != 0L && listener != null) {
                rowClickListener = clickListener;
                if (rowClickListener == null) {
                    rowClickListener = new RowClickListener();
                    clickListener = rowClickListener;
                }
                rowClickListener.item = listener;
            } else {
                rowClickListener = null;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                androidx.lifecycle.LiveData<Bitmap> iconData;
                if (listener != null) {
                    Action action = (Action) listener.data;
                    // The LiveData is fetched from the icon loader again on each pass and passed
                    // to V for slot 0 before its current value is read. With no item, both are
                    // null and the image is cleared.
                    iconData = listener.icon.loadAction(action);
                } else {
                    iconData = null;
                }
                V(0, iconData);
                if (iconData != null) {
                    fieldValue = iconData.getValue();
                } else {
                    fieldValue = null;
                }
            } else {
                fieldValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L && listener != null) {
                Action action = (Action) listener.data;
                // The description is formatted from the item's source and its data cast to Action.
                description = listener.iconFormatter.formatActionTitle(listener.source, action);
            }
        } else {
            rowClickListener = null;
            fieldValue = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.rootView, description);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            ((AppCompatImageView) this.data).setImageBitmap(fieldValue);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.container.setOnClickListener(rowClickListener);
        }
    }

    /**
     * One instance is kept across binds. t points item at the current IconListItem, and each click
     * calls its onRowClick with the clicked view.
     */
    public static final class RowClickListener implements View.OnClickListener {
        public IconListItem item;

        @Override
        public final void onClick(View view) {
            item.onRowClick(view);
        }
    }
}
