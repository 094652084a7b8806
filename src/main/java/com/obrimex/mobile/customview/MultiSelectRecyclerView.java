package com.obrimex.mobile.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemsAdapter;

import model.SelectableItem;

import widget.ItemClickRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link RecyclerView} whose items can be selected while an {@link ActionMode} is active.
 *
 * <p>Enabling multiple selection is done using
 * {@link #setMultiChoiceModeListener(MultiChoiceModeListener)}. Unchecking of items when the
 * action mode ends is done for {@link ItemsAdapter}.
 *
 * @see RecyclerView
 * @see RecyclerView.Adapter
 */
public class MultiSelectRecyclerView extends ItemClickRecyclerView {
    /** Sparse array to keep track of which items are checked */
    public final SparseBooleanArray checkedItems = new SparseBooleanArray();
    /** Number of items currently selected */
    public int checkedCount;
    /** Whether or not multiple selection is enabled */
    public boolean multiChoiceEnabled;
    /** Observer to detect and handle adapter data changes */
    public SelectionDataObserver dataObserver;
    /** Callback reacting to multiple selection events */
    public SelectionCallback selectionCallback;
    /** Active action mode */
    public ActionMode actionMode;

    public MultiSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When the adapter is replaced or cleared, the observer is detached from the outgoing adapter before the
     * reference is dropped. Each non-null adapter gets a new observer, so its data changes prune
     * stale checked positions.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (getAdapter() != null && dataObserver != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        dataObserver = null;

        // super.setAdapter runs between the two steps, so getAdapter() above still returns the
        // outgoing adapter.
        super.setAdapter(adapter);

        if (adapter != null) {
            dataObserver = new SelectionDataObserver();
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Enables multiple selection. To receive the selection events, one must set a
     * {@link MultiChoiceModeListener} using this method. To disable multiple selection, pass {@code
     * null} to this method.
     *
     * @param listener A callback listener that will receive the events
     * @see ActionMode
     */
    public void setMultiChoiceModeListener(MultiChoiceModeListener listener) {
        // Passing null finishes any active action mode first. It then removes itemTouchListener
        // from G and clears the gesture and click state.
        if (listener == null) {
            if (actionMode != null) actionMode.finish();
            if (selectionCallback != null) selectionCallback.listener = null;
            selectionCallback = null;
            multiChoiceEnabled = false;
            ArrayList touchListeners = G;
            if (touchListeners != null) {
                touchListeners.remove(itemTouchListener);
            }
            itemTouchListener = null;
            gestureDetector = null;
            touchedChild = null;
            clickCallback = null;
            longClickCallback = null;
        } else {
            multiChoiceEnabled = true;
            // The callback object is reused across listener changes; only its listener is swapped.
            if (selectionCallback == null) selectionCallback = new SelectionCallback();
            selectionCallback.listener = listener;
        }
    }

    /**
     * Pushes the checked state at position to the view (setChecked for a Checkable, otherwise
     * setActivated) and reports it to the listener. When checkedCount reaches zero, the action
     * mode is torn down through the callback.
     */
    public final void updateItemState(View view, int position) {
        if (getAdapter() != null) {
            SelectionCallback callback = selectionCallback;
            ActionMode mode = actionMode;
            long id = getAdapter().getItemId(position);
            boolean checked = checkedItems.get(position, false);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(checked);
            } else if (view != null) {
                view.setActivated(checked);
            }

            callback.listener.onItemCheckedStateChanged(mode, position, id, checked);
        }

        // Nothing left checked: end selection mode
        if (checkedCount == 0) {
            selectionCallback.onDestroyActionMode(actionMode);
        }
    }

    /**
     * Drops checked positions at or past the adapter's item count after a data change. Example:
     * with 5 items and positions 2 and 7 checked, 7 is deleted and checkedCount goes from 2 to 1,
     * while 2 is kept.
     */
    public static void pruneInvalidPositions(MultiSelectRecyclerView recyclerView) {
        if (recyclerView.checkedCount != 0 && recyclerView.getAdapter() != null) {
            final int itemCount = recyclerView.getAdapter().getItemCount();
            // Starts true so the empty-adapter case always reaches the action-mode update below.
            boolean changed = true;
            // Special case: have checked items but an empty adapter.
            // All checked items are now invalid.
            if (itemCount == 0) {
                recyclerView.checkedItems.clear();
                recyclerView.checkedCount = 0;
            } else {
                final SparseBooleanArray checkedItems = recyclerView.checkedItems;
                changed = false;
                // Go backwards as removing elements from the underlying
                // structure can cause tail elements to shift left.
                for (int i = checkedItems.size() - 1; i >= 0; i--) {
                    final int pos = checkedItems.keyAt(i);
                    if (pos >= itemCount) {
                        // Entries stored as false are also removed, but they do not change
                        // checkedCount.
                        if (checkedItems.valueAt(i)) {
                            recyclerView.checkedCount--;
                            changed = true;
                        }
                        checkedItems.delete(pos);
                    } else {
                        // Positions are guaranteed to be ordered so if we hit
                        // a valid position immediately terminate the loop.
                        break;
                    }
                }
            }
            // With nothing left checked, the mode is destroyed. Otherwise it is invalidated so its
            // menu is prepared again.
            if (changed) {
                final ActionMode actionMode = recyclerView.actionMode;
                if (actionMode != null) {
                    if (recyclerView.checkedCount == 0) {
                        recyclerView.selectionCallback.onDestroyActionMode(actionMode);
                    } else {
                        actionMode.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Clicks toggle selection only while an action mode is active. Returning false reports the
     * click as not consumed.
     */
    @Override
    public final boolean onItemClick(int position, View view) {
        if (multiChoiceEnabled && selectionCallback != null && actionMode != null) {
            if (checkedItems.get(position, false)) {
                checkedItems.put(position, false);
                --checkedCount;
            } else {
                checkedItems.put(position, true);
                ++checkedCount;
            }
            updateItemState(view, position);
            return true;
        }
        return false;
    }

    /**
     * A long click starts the action mode and checks the pressed item. An item already checked is
     * left as is, and the click is still consumed.
     */
    @Override
    public final boolean onItemLongClick(int position, View view) {
        if (!multiChoiceEnabled || selectionCallback == null) {
            return false;
        }

        // startActionMode returns null when onCreateActionMode returns false, as it does with no
        // listener set, so actionMode can stay null here.
        if (actionMode == null) actionMode = view.startActionMode(selectionCallback);
        if (checkedItems.get(position, false)) {
            return true;
        }

        checkedItems.put(position, true);
        ++checkedCount;
        updateItemState(view, position);
        return true;
    }

    /**
     * Only full-change notifications prune; range insert and remove callbacks are not overridden.
     */
    public final class SelectionDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            pruneInvalidPositions(MultiSelectRecyclerView.this);
        }
    }

    /**
     * Wraps the listener so the action-mode callbacks return false while none is set, and so
     * destroying the mode also clears this view's selection.
     */
    public final class SelectionCallback implements MultiChoiceModeListener {
        public MultiChoiceModeListener listener;

        @Override
        public final void onItemCheckedStateChanged(
                ActionMode mode, int position, long id, boolean checked) {
            listener.onItemCheckedStateChanged(mode, position, id, checked);
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return listener != null && listener.onCreateActionMode(mode, menu);
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return listener != null && listener.onPrepareActionMode(mode, menu);
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return listener != null && listener.onActionItemClicked(mode, item);
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            // Called by the system and directly from updateItemState and pruneInvalidPositions. It
            // resets the count and the checked map, finishes the mode and, for an ItemsAdapter,
            // unselects every item.
            MultiSelectRecyclerView msrv = MultiSelectRecyclerView.this;

            // finish() calls back here; the mode is dropped first so the listener hears it once.
            ActionMode active = msrv.actionMode;
            msrv.actionMode = null;
            if (listener != null && active != null) listener.onDestroyActionMode(mode);
            msrv.checkedCount = 0;
            if (active != null) active.finish();

            msrv.checkedItems.clear();

            if (msrv.getAdapter() instanceof ItemsAdapter) {
                List<SelectableItem> items = ((ItemsAdapter) msrv.getAdapter()).items;
                // The checked state is already cleared at this point, so a null item list only
                // skips the unselect pass.
                if (items == null) return;

                for (SelectableItem item : items) {
                    if (item != null) item.setSelected(false);
                }
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when an item in this RecyclerView selection
     * state changes.
     *
     * <p>Items can be long-clicked to start an {@link ActionMode}. Once started, click events on
     * items result in toggling the selection state of the items.
     *
     * @see ActionMode
     * @see MultiSelectRecyclerView#setMultiChoiceModeListener(MultiChoiceModeListener)
     */
    public interface MultiChoiceModeListener extends ActionMode.Callback {
        /**
         * Called when an item is checked or unchecked during selection mode.
         *
         * @param position Adapter position of the item that was checked or unchecked
         * @param id Adapter ID of the item that was checked or unchecked
         * @param checked <code>true</code> if the item is now checked, <code>false</code> if the item
         *     is now unchecked.
         */
        void onItemCheckedStateChanged(
                ActionMode mode, int position, long id, boolean checked);
    }
}
