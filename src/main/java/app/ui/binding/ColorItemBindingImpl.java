/*
 * Binds a StateListItem to a ColorView row holding an icon and a title. T stores the item and sets
 * dirty bit 1, K sets the same bit when the item reports field 0, and D sets bit 2 for a full
 * refresh. t takes and clears the mask under the lock and, for either bit, rewrites the click
 * handler, icon and text together.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listitem.StateListItem;
import com.obrimex.mobile.customview.ColorView;

public final class ColorItemBindingImpl extends ViewDataBinding {
    /** The bound item (variable 342). */
    public StateListItem boundData;
    public final ColorView colorView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public RowClickHandler clickHandler;

    public long dirtyFlags = -1L;

    public ColorItemBindingImpl(DataBindingComponent component, View view) {
        super(1, view, component);
        // Three slots with no includes and no id map: slot 0 is the ColorView root, 1 the icon, 2
        // the title.
        final Object[] bindings = mapBindings(component, view, 3, null, null);
        this.colorView = (ColorView) bindings[0];
        this.colorView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 marks the row dirty; every other notice returns
        // false.
        if (localFieldId != 0) return false;
        final StateListItem context = (StateListItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        boolean boolean14;
        // Variable 342 is the only one accepted; other ids return false.
        if (342 == fieldId) {
            final StateListItem item = (StateListItem) value;
            W(0, item);
            this.boundData = item;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            s(342);
            M();
            boolean14 = true;
        } else {
            boolean14 = false;
        }
        return boolean14;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String item_label = null;
        int item_position = 0;
        RowClickHandler clickHandler;
        final StateListItem item = (StateListItem) this.boundData;
        // With a null item the label stays null, the position stays 0 and the click listener is
        // cleared, so the row shows no text and ignores clicks.
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                item_label = item.label;
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new RowClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.item = item;
                item_position = item.position;
            } else {
                clickHandler = null;
            }
        } else {
            clickHandler = null;
        }
        if ((3 & dirtyFlags) != 0) {
            this.colorView.setOnClickListener(clickHandler);
            // The item's position value is passed straight through as the image resource id.
            this.iconView.setImageResource(item_position);
            TextViewBindingAdapter.setText(this.titleView, item_label);
        }
    }

    /**
     * Reused across rebinds; t repoints item before installing it, and each click goes to that
     * item's onRowClick.
     */
    public static final class RowClickHandler implements View.OnClickListener {
        public StateListItem item;

        @Override
        public final void onClick(View view) {
            this.item.onRowClick(view);
        }
    }
}
