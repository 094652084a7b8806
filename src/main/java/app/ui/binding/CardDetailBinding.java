/*
 * Binds a FilterItem to a card layout: its text views, a count badge, the card's transition name
 * and an included stats panel. Each change sets a bit in dirtyFlags, either through T when the
 * whole item is replaced or through K when a field of the bound item reports a change. t later
 * takes and clears those bits and writes only the views whose bits are set. Bit 1024 is set only
 * by D, which the constructor calls, so the first pass writes every view. C, D and O also call the
 * same method on statsPanel, and t ends by calling statsPanel.u().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.badge.CountState;
import app.data.model.MacroSummary2;
import app.filter.FilterItem;

public final class CardDetailBinding extends SummaryBaseBinding {

    /**
     * Filled in the static block: the layout root at slot 1 includes one layout whose binding is
     * placed in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps three view ids to slots 12, 13 and 14 of the array built by mapBindings.
     */
    public static final SparseIntArray viewsById;
    /**
     * Starts at -1 (all bits) until the constructor's D replaces it with 1024. Bits 1 to 512 mark
     * the item or one of its fields, 1024 a full rebind, and 2048 to 16384 are set only on t's
     * local copy.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final AppCompatTextView countBadge;
    public final StatsPanelBinding statsPanel;

    public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, matching the IncludedLayouts size; mapBindings fills the slots
        // using includes and viewsById.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsById));
    }

    // Splits the mapped views out of the layout before they are handed to the superclass.
    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions come from the layout: 6 is the barrier, 2 to 5 and 7 to 9 the text views,
        // 0 the card, 1 the inner ConstraintLayout, 10 the badge and 11 the included stats panel.
        super(bindingComponent, root, (Barrier) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        // The tags are used only while mapBindings locates views, and they are cleared on each
        // bound view once the binding holds it.
        barrier.setTag(null);
        downloadCountText.setTag(null);
        likeCountText.setTag(null);
        viewCountText.setTag(null);
        noteText.setTag(null);
        detailText.setTag(null);
        uploaderText.setTag(null);
        captionText.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        countBadge = (AppCompatTextView) bindings[10];
        countBadge.setTag(null);
        statsPanel = (StatsPanelBinding) bindings[11];
        if (statsPanel != null) {
            statsPanel.r = this;
        }
        // D has to come after every field above is assigned, because it uses statsPanel and sets
        // the full-rebind bit.
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statsPanel.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        statsPanel.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        FilterItem dataSource = (FilterItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
        } else if (fieldId == 285) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
        } else if (fieldId == 327) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
        } else if (fieldId == 166) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
        } else if (fieldId == 152) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
        } else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
        } else {
            // Any other field id returns false here without touching the flags, so no rebind is
            // requested.
            if (fieldId != 58) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 512;
            }
        }
        return true;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        super.O(owner);
        statsPanel.O(owner);
    }

    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (342 == variableId) {
            FilterItem dataSource = (FilterItem) variable;
            W(0, dataSource);
            this.dataSource = dataSource;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            s(342);
            M();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void t() {
        // Starts at 1 and drops to 0 only when the computed count is zero or negative.
        int countVisible = 1;
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a change flagged while the views are
        // written stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterItem dataSource = this.dataSource;
        String likeCount = null;
        String uploader;
        String caption;
        String downloadCount;
        String viewCount;
        String macroImage;
        String note;
        String count;
        String transitionName;
        String detail;
        int countBadgeVisibility;
        int iconVisibility;
        // 0x7ff covers bits 1 to 1024. With none of them set, every value stays null or 0 and no
        // view write below runs.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // The transition name, count text and badge visibility are recomputed only for bit 1
            // (item replaced) or 1024 (full rebind).
            long dataSourceDirty = dirtyFlags & 0x401L;
            if (dataSourceDirty != 0L) {
                long itemId;
                int countValue;
                // A missing item, summary or countState each gives a count of 0, which hides the
                // badge.
                if (dataSource != null) {
                    itemId = dataSource.getItemId();
                    MacroSummary2 itemSummary = dataSource.summary;
                    if (itemSummary != null) {
                        CountState countState = dataSource.countState;
                        if (countState != null) {
                            countValue = countState.getCount(itemSummary.getMacroId(), true);
                        } else {
                            countValue = 0;
                        }
                    } else {
                        countValue = 0;
                    }
                } else {
                    itemId = 0L;
                    countValue = 0;
                }
                // Formats a string resource with the item id, or with 0 when no item is bound, to
                // get the card's transition name.
                transitionName = cardView.getResources().getString(2131953398, Long.valueOf(itemId));
                if (countValue <= 0) {
                    countVisible = 0;
                }
                // For a count of 3 the badge reads "3" and is VISIBLE (0); for 0 it reads "0" but
                // is GONE (8).
                count = String.valueOf(countValue);
                if (dataSourceDirty != 0L) {
                    // Records on the local copy only, not the field, whether the badge is shown
                    // (4096) or hidden (2048).
                    dirtyFlags |= countVisible != 0 ? 4096L : 2048L;
                }
                if (countVisible == 0) {
                    countBadgeVisibility = 8;
                } else {
                    countBadgeVisibility = 0;
                }
            } else {
                transitionName = null;
                count = null;
                countBadgeVisibility = 0;
            }
            MacroSummary2 summary;
            // Each remaining value tests bit 1, bit 1024 and its own field bit. Here 0x421 adds
            // 32, which K sets for field 327.
            if ((dirtyFlags & 0x421L) != 0L && dataSource != null && (summary = dataSource.summary) != null) {
                uploader = summary.getUploader();
            } else {
                uploader = null;
            }
            // Icon visibility follows bit 4 (field 285): a missing summary or showIcon false gives
            // GONE, true gives VISIBLE.
            long iconDirty = dirtyFlags & 0x405L;
            if (iconDirty != 0L) {
                boolean showIcon;
                if (dataSource != null && (summary = dataSource.summary) != null) {
                    showIcon = summary.showIcon();
                } else {
                    showIcon = false;
                }
                if (iconDirty != 0L) {
                    dirtyFlags |= showIcon ? 16384L : 8192L;
                }
                if (!showIcon) {
                    iconVisibility = 8;
                } else {
                    iconVisibility = 0;
                }
            } else {
                iconVisibility = 0;
            }
            // Caption uses bit 64 (field 166) and detail uses bit 8 (field 165); both are read
            // from the item itself rather than its summary.
            caption = (dirtyFlags & 0x441L) != 0L && dataSource != null ? dataSource.getHelpText() : null;
            detail = (dirtyFlags & 0x409L) != 0L && dataSource != null ? dataSource.getSubtitle() : null;
            // Counters come from the summary as decimal strings: downloads on bit 512, views on
            // bit 128 and, below, likes on bit 256.
            if ((dirtyFlags & 0x601L) != 0L && dataSource != null && (summary = dataSource.summary) != null) {
                downloadCount = String.valueOf(summary.getDownloadCount());
            } else {
                downloadCount = null;
            }
            if ((dirtyFlags & 0x481L) != 0L && dataSource != null && (summary = dataSource.summary) != null) {
                viewCount = String.valueOf(summary.getViewCount());
            } else {
                viewCount = null;
            }
            // The image value on bit 2 (field 12) goes to statsPanel.setText, not to a view of
            // this layout.
            if ((dirtyFlags & 0x403L) != 0L && dataSource != null && (summary = dataSource.summary) != null) {
                macroImage = summary.getMacroImage();
            } else {
                macroImage = null;
            }
            // Note text on bit 16 (field 13) comes from the item's getTitle.
            note = (dirtyFlags & 0x411L) != 0L && dataSource != null ? dataSource.getTitle() : null;
            // likeCount keeps its initial null when the item or its summary is missing.
            if ((dirtyFlags & 0x501L) != 0L && dataSource != null) {
                summary = dataSource.summary;
                if (summary != null) {
                    likeCount = String.valueOf(summary.getLikeCount());
                }
            }
        } else {
            likeCount = null;
            detail = null;
            transitionName = null;
            uploader = null;
            caption = null;
            downloadCount = null;
            viewCount = null;
            macroImage = null;
            note = null;
            count = null;
            iconVisibility = 0;
            countBadgeVisibility = 0;
        }
        // Only a full rebind sets the barrier's referenced ids; they are constants, so no other
        // bit needs to touch them.
        if ((dirtyFlags & 0x400L) != 0L) {
            barrier.setReferencedIds(new int[]{2131297472, 2131297475});
        }
        // Each write uses the same mask that computed its value, so a view is written only in a
        // pass that computed its value.
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(downloadCountText, downloadCount);
        }
        if ((dirtyFlags & 0x501L) != 0L) {
            TextViewBindingAdapter.setText(likeCountText, likeCount);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            TextViewBindingAdapter.setText(viewCountText, viewCount);
        }
        if ((dirtyFlags & 0x411L) != 0L) {
            TextViewBindingAdapter.setText(noteText, note);
        }
        if ((dirtyFlags & 0x409L) != 0L) {
            TextViewBindingAdapter.setText(detailText, detail);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            TextViewBindingAdapter.setText(uploaderText, uploader);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            TextViewBindingAdapter.setText(captionText, caption);
        }
        // setTransitionName exists from API 21, so older builds skip it but still update the badge
        // visibility and text.
        if ((dirtyFlags & 0x401L) != 0L) {
            if (getBuildSdkInt() >= 21) {
                cardView.setTransitionName(transitionName);
            }
            countBadge.setVisibility(countBadgeVisibility);
            TextViewBindingAdapter.setText(countBadge, count);
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            statsPanel.setText(macroImage);
        }
        if ((dirtyFlags & 0x405L) != 0L) {
            statsPanel.decorationView.setVisibility(iconVisibility);
        }
        // Called for the included panel on every pass, even when this binding had no bits set.
        statsPanel.u();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 includes one layout, whose binding goes to slot 11; the size 15 matches the count
        // given to mapBindings.
        includes.setIncludes(1, new java.lang.String[]{"gffrshlydqkmspwmudpuvtaspiwbwq"}, new int[]{11}, new int[]{2131492905});
        viewsById = new SparseIntArray();
        viewsById.put(2131296589, 12);
        viewsById.put(2131296587, 13);
        viewsById.put(2131296585, 14);
    }
}
