/*
 * Shows an ImageItem as an icon and a title in the row's iconView and titleView. Bits: 0x1 means
 * the item was replaced or its field 0 changed, 0x2 its field 137 changed, and 0x4 a full rebind
 * from D().
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.attributes.ImageItem;

public final class ImageTextBinding4 extends IconTextRowBinding {

    // dirty flag
    public long dirtyFlags;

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
            dirtyFlags = 0x4L;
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
            }
        } else {
            if (fieldId != 137) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = false;
        // Only id 342 is accepted; the item is stored under local id 0, the one K follows.
        if (342 == variableId) {
            ImageItem itemState = (ImageItem) variable;
            W(0, itemState);
            this.itemState = itemState;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(342);
            M();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageItem itemState = this.itemState;
        Bitmap bitmap = null;
        long itemDirty = 0x7L & dirtyFlags;
        String style;
        if (itemDirty != 0L) {
            // Despite its name, style holds the item's title, and it is read only when bit 0x1 or
            // 0x4 is set. With flags 0x2 alone, the bitmap is read and set again and the text is
            // left as is.
            style = (dirtyFlags & 0x5L) != 0L && itemState != null ? itemState.title : null;
            // A null item clears the icon, since bitmap stays null.
            if (itemState != null) {
                bitmap = itemState.icon;
            }
        } else {
            style = null;
        }
        if (itemDirty != 0L) {
            iconView.setImageBitmap(bitmap);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, style);
        }
    }

    public ImageTextBinding4(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView,
            MaterialTextView textView) {
        super(bindingComponent, root, imageView, textView);
    }
}
