/*
 * Binds an ImageItem to an icon view and a title view. Bit 0x1 marks a new item given through T
 * with id 342, 0x2 marks a field-138 change on that item, and 0x4 comes from D as a full refresh.
 * t sets the image resource from item.type on any of these bits. It sets the title from item.label
 * only when 0x1 or 0x4 is present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import app.attributes.ImageItem;
import app.binding.TextViewBindings;

public final class ImageTextBinding2 extends IconTextRowBinding {

    /**
     * Starts at 0, so nothing is pending until T or D sets a bit.
     */
    public long mDirtyFlags;

    // True while bindings are waiting to run.
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void D() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        M();
    }

    // Sets the dirty flag that belongs to a changed field of the observed item.
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        ImageItem item = (ImageItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Assigns a variable by its binding id.
    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (342 == variableId) {
            ImageItem item = (ImageItem) variable;
            // The item goes to W under slot 0, the only slot K accepts, and is kept in itemState
            // for t to read.
            W(0, item);
            this.itemState = item;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            s(342);
            M();
            result = true;
        }
        return result;
    }

    // Runs the pending bindings.
    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ImageItem item = this.itemState;
        String titleText = null;
        int drawableType = 0;
        // Example: a field-138 change alone gives 0x2. titleText stays null, but the 0x5 check
        // below also fails, so the title view is left untouched and only the image is reset from
        // item.type.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                titleText = item.label;
            }
            if (item != null) {
                // With a null item drawableType stays 0, and that 0 is what setImageResource
                // receives.
                drawableType = item.type;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.iconView.setImageResource(drawableType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, titleText);
        }
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView,
                             MaterialTextView titleView) {
        super(bindingComponent, root, iconView, titleView);
    }
}
