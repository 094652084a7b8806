/*
 * Binds one artwork list row. The listener variable, an ArtworkListItem, supplies the auto-off
 * state, a bitmap and a label; these go to the toggle, icon, text and action image. setVariable
 * and the item's property notifications each OR one bit into dirtyFlags. executeBindings snapshots
 * and clears the flags, then updates only the views whose masks overlap them. User toggles flow
 * back through callback into the item's auto-off setting, and row clicks go through one reused
 * CheckClickListener.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.listitem.ArtworkListItem;
import app.attributes.FlowUtils;
import app.player.AutoOffPresenter;
import com.obrimex.mobile.customview.CheckableView;

public final class ImageTitleBinding extends ItemBinding {
    /**
     * Inverse binding. When the toggle reports a change, its checked value is written into the
     * bound item's auto-off setting. Nothing happens while no item is bound.
     */
    public final InverseBindingListener callback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = toggle.checked;
            AutoOffPresenter wrapper = (ArtworkListItem) listener;
            if (wrapper != null) {
                wrapper.setAutoOff(newValue);
            }
        }
    };
    public final CheckableView toggle;
    public CheckClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 16.
     */
    public long dirtyFlags = -1L;

    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Locates four views under the root, at indices 0 to 3, with no includes and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (MaterialTextView) bindings[2],
                (AppCompatImageView) bindings[1]);
        this.toggle = (CheckableView) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.toggle.setTag(null);
        this.iconView.setTag(null);
        ((View) this.textView).setTag(null);
        this.actionView.setTag(null);
        this.setRootTag(root);
        // Schedules a first full pass, so the toggle's inverse callback is attached even before an
        // item is set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, and every mask tested in executeBindings includes it.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 342 is handled. The new item is registered in observable slot 0 so its
        // notifications reach onFieldChange, then bit 1 is set.
        if (342 == variableId) {
            ArtworkListItem newListener = (ArtworkListItem) variable;
            this.updateRegistration(0, newListener);
            this.listener = newListener;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(342);
            this.requestRebind();
            return true;
        }
        return false;
    }

    private boolean onChangeListener(ArtworkListItem viewModel, int fieldId) {
        // Maps item property ids to bits: 0 for the whole object (1), 266 for the auto-off state
        // (2), 137 for the bitmap (4) and 4 for the label source (8). Unknown ids return false,
        // and no rebind is requested.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 266:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 137:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeListener((ArtworkListItem) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArtworkListItem listener = (ArtworkListItem) this.listener;
        CheckClickListener clickHandler = null;
        String artworkLabel = null;

        boolean selected;
        int selectVisibility;
        Bitmap bitmap = null;

        // The click handler depends only on the item itself, through mask 17 (new item or full
        // rebind). The handler object is created once and reused, with just its target swapped.
        // With no item, clickHandler stays null and the toggle loses its click listener.
        if ((31L & dirtyFlags) != 0L && (17L & dirtyFlags) != 0L && listener != null) {
            CheckClickListener oldHandler = this.clickListener;
            if (oldHandler == null) {
                oldHandler = new CheckClickListener();
                this.clickListener = oldHandler;
            }
            clickHandler = oldHandler;
            clickHandler.viewModel = listener;
        }
        // Mask 19 adds bit 2 to new-item-or-full. For example, a property 266 change gives flags
        // 2, so the toggle and icon update while the text and bitmap are skipped. The icon is
        // VISIBLE (0) only when auto-off is on, and GONE (8) otherwise, including when no item is
        // bound.
        if ((dirtyFlags & 19L) != 0L) {
            if (listener != null) {
                selected = listener.autoOff;
                selectVisibility = selected ? 0 : 8;
            } else {
                selected = false;
                selectVisibility = 8;
            }
        } else {
            // These values are never applied, because the views are only written under the same
            // mask 19.
            selected = false;
            selectVisibility = 0;
        }
        if ((dirtyFlags & 21L) != 0L && listener != null) {
            bitmap = listener.bitmap;
        }
        if ((dirtyFlags & 25L) != 0L && listener != null) {
            // The label is built from the item's artwork, with false as the second argument. With
            // no item it stays null, and the text is cleared.
            artworkLabel = FlowUtils.buildLabel(listener.artwork, false);
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.toggle.setChecked(selected);
            this.iconView.setVisibility(selectVisibility);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // The inverse listener is attached only on a full rebind, since the same instance
            // serves for the binding's whole life.
            this.toggle.checkedListener = this.callback;
        }
        if ((dirtyFlags & 17L) != 0L) {
            this.toggle.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText((android.widget.TextView) this.textView, artworkLabel);
        }
        // A null bitmap, which occurs when no item is bound, clears the action image.
        if ((dirtyFlags & 21L) != 0L) {
            ((android.widget.ImageView) this.actionView).setImageBitmap(bitmap);
        }
    }

    /**
     * Shared click adapter whose target item is replaced during binding. Clicks are delegated to
     * that item's onRowClick.
     */
    public static final class CheckClickListener implements View.OnClickListener {
        public ArtworkListItem viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onRowClick(view);
        }
    }
}
