/*
 * Binds a FilterScreen model to a refreshable list screen that has a removable filter chip and a
 * count label. Property changes on the model set bits in dirtyFlags through K or setModel. t()
 * then takes a snapshot of those bits, clears them, recomputes only the values whose bits are set,
 * and pushes them to the chip, the count text and the inherited customView. Two reusable callbacks
 * hold the current model. One turns list item taps into a CaptureEvent posted to the model's
 * holder LiveData. The other handles the chip's close icon by recording an empty filter entry,
 * re-notifying the chip properties and refreshing the loader.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

import app.event.CaptureEvent;
import app.filter.FilterItem;
import app.filter.FilterScreen;
import app.photo.ClickableRecyclerView;
import app.task.DataLoader;
import app.ui.holder.ViewTag;
import app.ui3.BindingUtils;
import app.util2.StringUtil;

public final class ChipFilterBinding extends RefreshListBinding2 {
    /**
     * Maps view ids to slots in the array built by mapBindings: refresh_layout goes to slot 4 and
     * progress to slot 5, which is how the private constructor can cast those two slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static         {
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 4);
        VIEWS_WITH_IDS.put(R.id.progress, 5); }

    public ItemClickCallback itemClickCallback;
    public FilterClickCallback filterClickCallback;
    /**
     * Bit 0x1 marks a replaced or wholly changed model, 0x2 to 0x20 mark the single properties
     * handled in K, and 0x40 asks for a full rebind. Bits from 0x80 upward are only ever set on
     * the local copy inside t(). The field starts with every bit set until the constructor's D()
     * call narrows it to 0x40.
     */
    public long dirtyFlags = -1L;

    public final Chip chip;
    public final AppCompatTextView countText;

    public ChipFilterBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots are mapped: 0 coordinator, 1 chip, 2 countText, 3 empty state view, 4 refresh
        // layout, 5 progress.
        this((DataBindingComponent) bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEWS_WITH_IDS));
    }

    private ChipFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CoordinatorLayout) bindings[0], (ProgressBar) bindings[5],
                (EmptyStateView) bindings[3], (SwipeRefreshLayout) bindings[4]);
        coordinator.setTag(null);
        chip = (Chip) bindings[1];
        chip.setTag(null);
        countText = (AppCompatTextView) bindings[2];
        countText.setTag(null);
        customView.setTag(null);

        R(view);

        // D() leaves only bit 0x40 set, and every mask that t() tests contains it, so the first
        // binding pass fills every view.
        D();
    }

    @Override
    public final boolean C() {
        // Only the read of dirtyFlags happens under the lock; any set bit means a binding pass is
        // pending.
        synchronized (this) { if (dirtyFlags == 0L) return false; }
        return true;
    }

    @Override public final void D() {
        synchronized (this) { dirtyFlags = 0x40L; }
        M();
    }

    @Override
    public final boolean K(int i, int j, Object obj) {

        // Only observable slot 0, the model, is handled. Property id 0 maps to 0x1, 103 to 0x2
        // (chip text), 104 to 0x4 (chip color), 284 to 0x8 (chip visibility), 124 to 0x10 (count
        // visibility) and 145 to 0x20 (list items). Any other id returns false without touching
        // the flags.
        if (i != 0) return false;
        FilterScreen variable = (FilterScreen) obj;
        if (j == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; }
        } else if (j == 103) {
            synchronized (this) { dirtyFlags |= 0x2L; }
        } else if (j == 104) {
            synchronized (this) { dirtyFlags |= 0x4L; }
        } else if (j == 284) {
            synchronized (this) { dirtyFlags |= 0x8L; }
        } else if (j == 124) {
            synchronized (this) { dirtyFlags |= 0x10L; }
        } else if (j == 145) {
            synchronized (this) { dirtyFlags |= 0x20L; }
        } else return false;

        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {

        boolean variableSet = true;

        FilterScreen viewModel = null;
        // Variable id 342 is the model; any other id returns false so the caller knows it was not
        // set here.
        if (342 == variableId) {
            viewModel = (FilterScreen) variable;
            setModel(viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setModel(FilterScreen model) {
        W(0, model);
        this.model = model;
        // Bit 0x1 is part of every mask in t(), so a new model rebinds the chip, the count label,
        // the callbacks and the list together.
        synchronized (this) { dirtyFlags |= 0x1L; }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirty;
        // The snapshot and the reset happen together under the lock, so a notification that
        // arrives while binding runs sets a fresh bit for the next pass instead of being cleared
        // unseen.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        FilterScreen viewModel = model;
        String localTag;
        int filterCat;
        boolean isDefaultCat;
        int countVisibility;
        ItemClickCallback listCallback;
        FilterClickCallback chipCallback;
        ArrayList listItems;
        int chipVisibility;

        if ((0x7fL & dirty) != 0) {
            // The chip text is the config's filter text, or null when there is no model.
            localTag = ((dirty & 0x43L) != 0) && viewModel != null ? viewModel.config.getFilterText() : null;

            if (((dirty & 0x45L) != 0)) {
                if (viewModel != null) {
                    filterCat = viewModel.config.store.getInt(0, "FilterCat");
                } else {
                    filterCat = 0;
                }
                // A missing model counts as category 0, so it takes the default chip color.
                isDefaultCat = filterCat == 0;
                if (((dirty & 0x45L) != 0)) {
                    // These bits live only on the local copy. For example, filterCat 2 sets 0x80,
                    // so the non-default color branch below runs; filterCat 0 sets 0x100 and
                    // leaves that branch off.
                    dirty |= isDefaultCat ? 0x100L : 0x80L;
                }
            } else {
                filterCat = 0;
                isDefaultCat = false;
            }

            if (((dirty & 0x51L) != 0)) {
                List items;
                boolean hasItems = viewModel != null
                        && (items = ((DataLoader) viewModel.source).items) != null && items.size() > 0;
                if (((dirty & 0x51L) != 0)) {
                    dirty |= hasItems ? 0x400L : 0x200L;
                }
                // The label is GONE (8) when the loader holds at least one item. It is VISIBLE (0)
                // when the list is empty or null, or when there is no model.
                countVisibility = hasItems ? 8 : 0;
            } else {
                countVisibility = 0;
            }

            if (((dirty & 0x41L) != 0) && viewModel != null) {
                listCallback = this.itemClickCallback;
                // Each callback is created once and reused; a rebind only points its viewModel at
                // the current model.
                if (listCallback == null) listCallback = this.itemClickCallback = new ItemClickCallback();
                listCallback.viewModel = viewModel;
                chipCallback = this.filterClickCallback;
                if (chipCallback == null) chipCallback = this.filterClickCallback = new FilterClickCallback();
                chipCallback.viewModel = viewModel;
            } else {
                // With no model both listeners become null, and the block further down then
                // detaches them from the chip and the list.
                listCallback = null;
                chipCallback = null;
            }

            if (((dirty & 0x49L) != 0)) {
                boolean hasTag;
                if (viewModel != null) {
                    // The chip is shown only when the filter text is not blank; a missing model
                    // hides it.
                    hasTag = !StringUtil.isBlank(viewModel.config.getFilterText());
                } else {
                    hasTag = false;
                }
                if (((dirty & 0x49L) != 0)) {
                    dirty |= hasTag ? 0x1000L : 0x800L;
                }
                chipVisibility = hasTag ? 0 : 8;
            } else {
                chipVisibility = 0;
            }

            // The loader's list is handed over as-is; it is null when there is no model.
            listItems = ((dirty & 0x61L) != 0) && viewModel != null ? ((DataLoader) viewModel.source).items : null;
        } else {
            // No bit in 0x7f is set, so none of the update blocks below can match; these defaults
            // only satisfy definite assignment.
            listItems = null;
            localTag = null;
            listCallback = null;
            chipCallback = null;
            countVisibility = 0;
            filterCat = 0;
            isDefaultCat = false;
            chipVisibility = 0;
        }

        int chipColor;
        if (((dirty & 0x80L) != 0)) {
            boolean isSecondCat = filterCat == 1;
            if (((dirty & 0x80L) != 0)) {
                dirty |= isSecondCat ? 0x4000L : 0x2000L;
            }
            // Any non-default category gets this one fixed color resource id.
            chipColor = 2131099721;
        } else {
            chipColor = 0;
        }
        // The default category overrides the chip color
        if (((dirty & 0x45L) != 0)) {
            if (isDefaultCat) {
                chipColor = 2131099714;
            }
        } else {
            // Without a color bit, chipColor stays unused, because the update at the chip uses the
            // same 0x45 mask.
            chipColor = 0;
        }

        if ((0x43L & dirty) != 0) {
            TextViewBindingAdapter.setText(chip, localTag);
        }
        if ((0x45L & dirty) != 0) {
            chip.setChipBackgroundColorResource(chipColor);
        }
        if ((0x49L & dirty) != 0) {
            chip.setVisibility(chipVisibility);
        }
        if ((0x41L & dirty) != 0) {
            chip.setOnCloseIconClickListener(chipCallback);
            // List taps reach the model through this field on the list view rather than through a
            // standard Android listener.
            customView.onItemClickListener = listCallback;
        }
        if ((0x51L & dirty) != 0) {
            countText.setVisibility(countVisibility);
        }
        if ((0x61L & dirty) != 0) {
            BindingUtils.setAdapterData(customView, listItems);
        }
    }

    /**
     * Turns a tap on a list row into a CaptureEvent that carries the row's id, view and subtitle,
     * posted to the model's holder.
     */
    public static final class ItemClickCallback implements ClickableRecyclerView.OnItemClickListener {
        public FilterScreen viewModel;

        @Override
        public final void onItemClick(View parent, View itemView, int position) {
            FilterScreen viewModel = this.viewModel;
            DataLoader log = (DataLoader) viewModel.source;
            List filteredItems = log.items;

            if (position >= filteredItems.size()) return;
            // A position outside the current list is ignored; for example, with 3 items a position
            // of 3 or -1 returns without posting.
            if (position < 0 || position >= filteredItems.size()) return;
            FilterItem config = (FilterItem) filteredItems.get(position);

            // setValue on a MutableLiveData must run on the main thread, which holds here because
            // view clicks are delivered there.
            androidx.lifecycle.MutableLiveData event = (androidx.lifecycle.MutableLiveData) viewModel.holder;

            CaptureEvent captureEvent = new CaptureEvent();
            // The long item id is narrowed to int, keeping only its low 32 bits.
            ViewTag tag = new ViewTag((int) config.getItemId(), itemView, config.getSubtitle());
            captureEvent.content = tag;
            event.setValue(captureEvent);
        }
    }

    /**
     * Handles the chip's close icon: it records an empty filter entry, re-notifies the chip
     * properties and reloads the list.
     */
    public static final class FilterClickCallback implements android.view.View.OnClickListener {
        public FilterScreen viewModel;

        @Override
        public final void onClick(View view) {
            FilterScreen viewModel = this.viewModel;
            // Taps are ignored while the loader is busy, so no second refresh starts during a
            // load.
            if (((DataLoader) viewModel.source).busy) return;

            viewModel.config.addFilterHistory("");
            // Ids 104, 103 and 284 are the ones K maps to the chip color, text and visibility
            // bits, so the binding re-reads those three values.
            viewModel.notifyPropertyChanged(104);
            viewModel.notifyPropertyChanged(103);
            viewModel.notifyPropertyChanged(284);
            DataLoader log = (DataLoader) viewModel.source;
            // The list is reloaded with the changed filter.
            log.refresh(true);
        }
    }
}
