/*
 * Binds a ListPresenter item to a single image view built from a view array. When an item is
 * present, the image gets a cached click listener that calls loadItemAt(16) on it, and a full
 * rebind also sets the image's content description from the delete string. Bit 1 comes from
 * setItem or an observed change of field 0 on the item; bit 2 comes from D().
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

import com.obrimex.mobile.R;

import view.AccessibilityHelper;

public final class ImageBinding extends AbstractItemBinding2 {
    /**
     * Created once and reused; only its v is repointed on each bind pass.
     */
    public ClickListener mClickListenerRemoveListItemAndroidViewViewOnClickListener;
    public final AppCompatImageView moImageView;
    public long dirtyFlags;

    public static final class ClickListener implements View.OnClickListener {
        public ListPresenter v;

        @Override
        public final void onClick(View view) {
            this.v.loadItemAt(16);
        }
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListPresenter listPresenter = this.item;
        ClickListener clickListener;
        // 3 means bit 1 or bit 2. With a null item the listener stays null, and the image's click
        // listener is cleared below.
        if ((3 & flags) != 0 && listPresenter != null) {
            clickListener = this.mClickListenerRemoveListItemAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                this.mClickListenerRemoveListItemAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.v = listPresenter;
        } else {
            clickListener = null;
        }
        if ((3 & flags) != 0) {
            this.moImageView.setOnClickListener(clickListener);
        }
        // Bit 2 is set only by D(), so setting a new item leaves the content description alone.
        if ((2 & flags) != 0) {
            AppCompatImageView oImageView = this.moImageView;
            AccessibilityHelper.setContentDescription(oImageView, R.string.delete, oImageView);
        }
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        // Slot 0 is the item. Any other slot, and in onChangeItem any field id other than 0,
        // reports no change.
        if (index != 0) {
            return false;
        }
        return onChangeItem((ListPresenter) obj, fieldId);
    }

    private boolean onChangeItem(ListPresenter listPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        if (342 != variableId) {
            return false;
        }
        setItem((ListPresenter) obj);
        return true;
    }

    @Override
    public final void setItem(@Nullable ListPresenter listPresenter) {
        W(0, listPresenter);
        this.item = listPresenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        s(342);
        M();
    }

    public ImageBinding(DataBindingComponent DataBindingComponent, View[] viewArr) {
        this(DataBindingComponent, viewArr, ViewDataBinding.mapBindings(DataBindingComponent, viewArr, 1, null, null));
    }

    private ImageBinding(DataBindingComponent DataBindingComponent, View[] viewArr, Object[] bindings) {
        super(1, viewArr[0], DataBindingComponent);
        // Overwritten by D() at the end of this constructor, which leaves only bit 2 set.
        this.dirtyFlags = -1;
        // mapBindings was given one slot and no id table, so slot 0 is the image view.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[0];
        this.moImageView = appCompatImageView;
        appCompatImageView.setTag(null);
        S(viewArr);
        D();
    }
}
