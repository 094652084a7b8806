/*
 * Binds an Item to three views: the note's formatted creation date into titleView, a chip list
 * built from the note's tags into chipGroup, and the note's title into subtitleView. Property
 * reports from the Item reach K and set one dirty bit per property. t then re-applies only the
 * views whose mask matches, and bit 0x10 forces all three. The constructor maps three views from
 * the root views, clears their tags and requests a full refresh through D.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.attributes.FlowUtils;
import app.items.Item;
import app.data.model.Note;
import app.model7.ForumCategory;
import app.ui3.BindingUtils;

import com.google.android.material.chip.ChipGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public final class TagChipBinding extends ChipGroupBinding {

    /**
     * Starts with every bit set, and D in the constructor replaces it with 0x10. Bits: 0x1 item
     * set or field 0, 0x2 field 319 (title), 0x4 field 79 (date), 0x8 field 300 (chips), 0x10 full
     * refresh.
     */
    public long dirtyFlags = -1L;


    public TagChipBinding(
            DataBindingComponent bindingComponent,
            View[] root) {
        // mapBindings fills an array of three views; index 1 becomes titleView, 2 becomes
        // chipGroup and 0 becomes subtitleView, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the root views.
    private TagChipBinding(
            DataBindingComponent bindingComponent,
            View[] root,
            Object[] bindings) {
        super(bindingComponent, root[0],
                (AppCompatTextView) bindings[1],
                (ChipGroup) bindings[2],
                (AppCompatTextView) bindings[0]);
        // Clears the tags on the three mapped views before D queues the first full refresh.
        this.titleView.setTag(null);
        this.chipGroup.setTag(null);
        this.subtitleView.setTag(null);
        S(root);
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
            dirtyFlags = 16L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((Item) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true and marks one bit for field ids 0, 319, 79 and 300; any other field id changes
     * nothing and returns false.
     */
    private boolean onChangeItem(Item Item, int fieldId) {
        {
            if (fieldId == 0) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            if (fieldId == 319) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            if (fieldId == 79) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            if (fieldId == 300) {
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean _set = true;
        if (342 == variableId) {
            // Both T and setItem use variable id 342; a value of another type fails the cast with
            // a ClassCastException.
            setItem((Item) variable);
        } else {
            _set = false;
        }
        return _set;
    }

    @Override
    public final void setItem(Item Item) {
        // Passes the item to W under local field 0, the id K sends to onChangeItem, then sets bit
        // 0x1, which every mask in t includes, so all three views refresh.
        W(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        super.M();
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList itemChips = null;
        java.lang.String itemPreview = null;
        Item Item = this.item;
        java.lang.String itemFullDate = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (Item != null) {
                    // Tag badges are built once per Item and cached in Item.tags, and later runs
                    // reuse that list. While the note is null, the list stays null and the chip
                    // group is given null.
                    if (Item.tags == null) {
                        Note note = Item.note;
                        if (note != null) {
                            Item.tags = new ArrayList<>();
                            for (ForumCategory tag : note.getTags()) {
                                Item.tags.add(((app.capture.listener.ItemFactory) Item.resolver).getTagBadge(tag));
                            }
                        }
                    }
                    itemChips = Item.tags;
                }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                if (Item != null) {
                    Note note = Item.note;
                    if (note != null) {
                        // A null Item or note leaves itemFullDate null, and that null is what
                        // setText receives.
                        itemFullDate = FlowUtils.formatDate(note.getCreateDate());
                    }
                }
            }
            if (((dirtyFlags & 0x13L) != 0)) {
                if (Item != null) {
                    Note note = Item.note;
                    // A null note sets the preview to null, and a null Item leaves it at its
                    // initial null as well.
                    if (note == null) {
                        itemPreview = null;
                    } else {
                        itemPreview = note.getTitle();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemFullDate);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingUtils.setChips(this.chipGroup, itemChips);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, itemPreview);
        }
    }
}
