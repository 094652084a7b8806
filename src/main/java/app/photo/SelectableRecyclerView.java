/*
 * Recycler view with a multi-select mode driven by an ActionMode. A long click starts the action
 * mode and selects an item, and plain clicks then toggle items. Selections live in selectedItems,
 * keyed by adapter position, and selectedCount tracks the true entries. When the count reaches
 * zero the action mode is ended and the selection cleared. An adapter observer drops selections
 * past the new item count, and setActionCallback switches the mode on or off.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AutoOffPresenter;
import app.ui.adapter.ItemAdapterBase;

import com.obrimex.mobile.fragment.MacroListFragment;

import java.util.List;

public class SelectableRecyclerView extends ClickableRecyclerView {
    public ActionMode actionMode;
    public SelectionActionCallback actionCallback;
    public SelectionDataObserver dataObserver;
    public boolean selectionMode;
    /**
     * A position toggled off stays in the array with false, so size() can exceed selectedCount.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public int selectedCount;

    public final class SelectionDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public final void onChanged() {
            SelectableRecyclerView.pruneSelection(SelectableRecyclerView.this);
        }
    }

    public final class SelectionActionCallback implements ActionMode.Callback {
        public MacroListFragment.ActionModeCallback listener;

        @Override // android.view.ActionMode.Callback
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override // android.view.ActionMode.Callback
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            MacroListFragment.ActionModeCallback actionModeCallback = this.listener;
            if (actionModeCallback == null) {
                return false;
            }
            return actionModeCallback.onActionItemClicked(actionMode, menuItem);
        }

        @Override // android.view.ActionMode.Callback
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MacroListFragment.ActionModeCallback actionModeCallback = this.listener;
            if (actionModeCallback == null) {
                return false;
            }
            actionModeCallback.onCreateActionMode(actionMode, menu);
            // Returning true lets the action mode start. With no listener, the action mode is
            // aborted.
            return true;
        }

        @Override // android.view.ActionMode.Callback
        public final void onDestroyActionMode(ActionMode actionMode) {
            SelectableRecyclerView selectableRecyclerView = SelectableRecyclerView.this;
            // Resets the selection and calls setAutoOff(false) on every non-null item of an
            // ItemAdapterBase adapter. updateItemSelection and pruneSelection also call this
            // method as the exit path when selectedCount reaches zero.
            selectableRecyclerView.selectedCount = 0;
            selectableRecyclerView.actionMode.finish();
            selectableRecyclerView.actionMode = null;
            selectableRecyclerView.selectedItems.clear();
            if (selectableRecyclerView.getAdapter() instanceof ItemAdapterBase) {
                List<? extends AutoOffPresenter> items = ((ItemAdapterBase) selectableRecyclerView.getAdapter()).items;
                if (items != null) {
                    for (AutoOffPresenter autoOffPresenter : items) {
                        if (autoOffPresenter != null) {
                            autoOffPresenter.setAutoOff(false);
                        }
                    }
                }
            }
        }
    }

    public SelectableRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean interceptItemClick(View view, int i) {
        // The click is consumed only while an action mode is running. For example, with position 2
        // selected, clicking 5 gives count 2, clicking 5 again gives 1, and clicking 2 gives 0,
        // which ends the action mode.
        if (!this.selectionMode || this.actionCallback == null || this.actionMode == null) {
            return false;
        }
        SparseBooleanArray sparseBooleanArray = this.selectedItems;
        if (sparseBooleanArray.get(i, false)) {
            sparseBooleanArray.put(i, false);
            this.selectedCount--;
        } else {
            sparseBooleanArray.put(i, true);
            this.selectedCount++;
        }
        updateItemSelection(view, i);
        return true;
    }

    @Override
    public final boolean interceptItemLongClick(View view, int i) {
        // The first long click starts the action mode. Long-pressing an item that is already
        // selected changes nothing, but the event is still consumed.
        if (this.selectionMode && this.actionCallback != null) {
            if (this.actionMode == null) {
                this.actionMode = view.startActionMode(this.actionCallback);
            }
            SparseBooleanArray sparseBooleanArray = this.selectedItems;
            if (sparseBooleanArray.get(i, false)) {
                return true;
            }
            sparseBooleanArray.put(i, true);
            this.selectedCount++;
            updateItemSelection(view, i);
            return true;
        }
        return false;
    }

    public final void setActionCallback(MacroListFragment.ActionModeCallback actionModeCallback) {
        // A non-null callback turns selection mode on and reuses one SelectionActionCallback,
        // swapping only its listener. Null finishes any action mode, detaches the inherited
        // child-attach listener and clears the inherited click handlers.
        if (actionModeCallback != null) {
            this.selectionMode = true;
            if (this.actionCallback == null) {
                this.actionCallback = new SelectionActionCallback();
            }
            this.actionCallback.listener = actionModeCallback;
            return;
        }
        ActionMode actionMode = this.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
        SelectionActionCallback selectionActionCallback = this.actionCallback;
        if (selectionActionCallback != null) {
            selectionActionCallback.listener = null;
        }
        this.actionCallback = null;
        this.selectionMode = false;
        ClickableRecyclerView.ChildAttachHandler childAttachHandler = this.childAttachListener;
        removeOnChildAttachStateChangeListener(childAttachHandler);
        this.childAttachListener = null;
        this.onItemClickListener = null;
        this.itemClickHandler = null;
        this.itemLongClickHandler = null;
    }

    public final void updateItemSelection(View view, int i) {
        if (getAdapter() != null) {
            SelectionActionCallback selectionActionCallback = this.actionCallback;
            long itemId = getAdapter().getItemId(i);
            boolean selected = this.selectedItems.get(i, false);
            // Checkable rows show selection as checked, and other rows through the activated
            // state.
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(selected);
            } else if (view != null) {
                view.setActivated(selected);
            }
            MacroListFragment.ActionModeCallback actionModeCallback = selectionActionCallback.listener;
            if (selected) {
                // The selected item's id, narrowed to int, is written to the callback's position.
                // Deselection leaves it unchanged.
                actionModeCallback.position = (int) itemId;
            }
        }
        // This check runs even when there is no adapter, ending the action mode once the last
        // selection is removed.
        if (this.selectedCount == 0) {
            this.actionCallback.onDestroyActionMode(this.actionMode);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is detached before the adapter is replaced or cleared so the old adapter
        // no longer calls back into this view.
        if (getAdapter() != null && this.dataObserver != null) {
            getAdapter().unregisterAdapterDataObserver(this.dataObserver);
        }
        this.dataObserver = null;
        super.setAdapter(adapter);
        if (adapter != null) {
            // Each adapter gets a new observer, so pruning runs on that adapter's onChanged
            // notifications. Range notifications are not overridden and do not prune.
            this.dataObserver = new SelectionDataObserver();
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
    }

    // Drops selections for positions that no longer exist after the adapter data changed
    public static void pruneSelection(SelectableRecyclerView selectableRecyclerView) {
        boolean changed;
        if (selectableRecyclerView.selectedCount != 0 && selectableRecyclerView.getAdapter() != null) {
            int size = selectableRecyclerView.selectedItems.size();
            int itemCount = selectableRecyclerView.getAdapter().getItemCount();
            SparseBooleanArray sparseBooleanArray = selectableRecyclerView.selectedItems;
            if (itemCount == 0) {
                sparseBooleanArray.clear();
                selectableRecyclerView.selectedCount = 0;
                changed = true;
            } else {
                boolean removedSelected = false;
                // SparseBooleanArray keeps its keys in ascending order, so walking down from the
                // end removes exactly the keys at or past itemCount. For example, with keys 1, 4
                // and 7 all true and itemCount 5, key 7 is removed, the count drops from 3 to 2
                // and the loop stops at 4.
                for (int i = size - 1; i >= 0 && sparseBooleanArray.keyAt(i) >= itemCount; i--) {
                    if (sparseBooleanArray.valueAt(i)) {
                        selectableRecyclerView.selectedCount--;
                        removedSelected = true;
                    }
                    sparseBooleanArray.delete(sparseBooleanArray.keyAt(i));
                }
                // Removing only false entries changes no visible selection, so the action mode is
                // left alone.
                changed = removedSelected;
            }
            if (!changed || selectableRecyclerView.actionMode == null) {
                return;
            }
            if (selectableRecyclerView.selectedCount == 0) {
                selectableRecyclerView.actionCallback.onDestroyActionMode(selectableRecyclerView.actionMode);
            } else {
                selectableRecyclerView.actionMode.invalidate();
            }
        }
    }
}
