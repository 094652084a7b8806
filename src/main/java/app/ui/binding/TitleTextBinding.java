/*
 * Binds a title list item's title to a single text view. Bits 0x1 (item set or whole item changed)
 * and 0x2 (property 153) come from T() and K(), and 0x4 comes from D(). t() rewrites the text when
 * any of the three bits is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listitem.TitleListItem;

public final class TitleTextBinding extends BaseBinding {
    /**
     * Starts with every bit set; the constructor's D() call narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView label;


    public TitleTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View view, Object[] items) {
        super(1, view, bindingComponent);
        this.label = (AppCompatTextView) items[0];
        this.label.setTag(null);
        R(view);
        D();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        M();
    }


    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TitleListItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TitleListItem item, int fieldId) {
        // Property id 0 means the whole item changed and id 153 has its own bit; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (342 == variableId) {
            TitleListItem item = (TitleListItem) variable;
            W(0, item);
            this.model = item;
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            s(342);
            M();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void t() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = null;
        TitleListItem item = this.model;
        long dirtyFlagItemValue = dirtyFlags & 7;

        if (dirtyFlagItemValue != 0) {
            if (item != null) {
                title = item.title;
            }
        }

        if (dirtyFlagItemValue != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
