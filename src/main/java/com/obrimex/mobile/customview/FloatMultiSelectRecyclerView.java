/*
 * A RecyclerView that keeps a selection state for data binding. setItems hands the list to an
 * ItemsAdapter, rebuilds selectedItems from each item's selected flag, and takes selectedItem and
 * selectedIndex from the first selected item. The single-value setters notify their attr-changed
 * listener only when the value really changes, while the list listener is notified on every
 * rebuild. setAdapter wires click and selection bridges into a SelectableAdapter.
 */
package com.obrimex.mobile.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ba.BindingChangeListener;
import ba.SelectedIndexListener;

import c7.Styleables;

import d7.SelectionChangeBinding;

import e7.ItemsAdapter;
import e7.SelectableAdapter;

import k8.ListItem;

import java.util.ArrayList;
import java.util.List;

public class FloatMultiSelectRecyclerView extends RecyclerView {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Cleared and refilled on each rebuild; getSelectedItems returns this same list, so callers
     * see later rebuilds.
     */
    public final ArrayList selectedItems = new ArrayList<ListItem>();
    public SelectionMode selectionMode;
    public List<ListItem> items;
    public ListItem selectedItem;
    public int selectedIndex;
    public OnItemClickedListener itemClickedListener;
    public SelectedItemAttrChangedListener selectedItemAttrChangedListener;
    public SelectedIndexAttrChangedListener selectedIndexAttrChangedListener;
    public SelectedItemsAttrChangedListener selectedItemsAttrChangedListener;

    public FloatMultiSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, Styleables.FLOAT_MULTI_SELECT_RECYCLER_VIEW, 0, 0);
        // Attribute index 1 defaults to 0, giving SINGLE; any other value gives MULTI.
        selectionMode = ta.getInt(1, 0) == 0 ? SelectionMode.SINGLE : SelectionMode.MULTI;
        ta.recycle();
    }

    /**
     * Needs items to be set; selected items are kept in list order and the count is returned.
     */
    public final int collectSelectedItems() {
        selectedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedItems.add(items.get(i));
            }
        }
        if (selectedItemsAttrChangedListener != null) {
            ((androidx.databinding.InverseBindingListener) ((SelectionChangeBinding) selectedItemsAttrChangedListener).listener).onChange();
        }
        return selectedItems.size();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Adapters that are not SelectableAdapter get no callbacks from this view.
        if (!(adapter instanceof SelectableAdapter)) {
            return;
        }
        ((SelectableAdapter) adapter).itemClickCallback = new ItemClickBridge(this);
        ((SelectableAdapter) adapter).selectionCallback = new AdapterListenerBridge(this);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ListItem getSelectedItem() {
        return selectedItem;
    }

    public List<ListItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<ListItem> value) {
        // A null list is ignored and the previous items and selection stay.
        if (value == null) {
            return;
        }
        items = value;
        if (getAdapter() != null && getAdapter() instanceof ItemsAdapter) {
            ((ItemsAdapter) getAdapter()).submitItems(items);
        }
        final int nSelectedItems = collectSelectedItems();
        if (nSelectedItems == 0) {
            // With nothing selected and no current item, selectedIndex is left as it was.
            if (selectedItem == null) {
                return;
            }
            setSelectedItem(null);
            setSelectedIndex(-1);
        } else {
            // indexOf finds the first element equal to this item, which is its own position unless
            // an earlier item compares equal.
            int index = items.indexOf(selectedItems.get(0));
            // The item is set before the index, so the item listener fires before the index
            // listener.
            setSelectedItem((ListItem) selectedItems.get(0));
            setSelectedIndex(index);
        }
    }

    public void setOnItemClicked(OnItemClickedListener listener) {
        itemClickedListener = listener;
    }

    public void setSelectedIndex(int value) {
        // Skipping equal values keeps two-way binding from notifying again when it writes back the
        // same index.
        if (selectedIndex == value) {
            return;
        }
        selectedIndex = value;
        if (selectedIndexAttrChangedListener != null) {
            ((SelectedIndexListener) selectedIndexAttrChangedListener).listener.a();
        }
    }

    public void setSelectedIndexAttrChanged(SelectedIndexAttrChangedListener listener) {
        selectedIndexAttrChangedListener = listener;
    }

    public void setSelectedItem(ListItem value) {
        // Compared by reference, so an equal but distinct item still counts as a change.
        if (selectedItem == value) {
            return;
        }
        selectedItem = value;
        if (selectedItemAttrChangedListener != null) {
            ((BindingChangeListener) selectedItemAttrChangedListener).listener.a();
        }
    }

    public void setSelectedItemAttrChanged(SelectedItemAttrChangedListener listener) {
        selectedItemAttrChangedListener = listener;
    }

    public void setSelectedItems(List<ListItem> value) {
    }

    public void setSelectedItemsAttrChanged(SelectedItemsAttrChangedListener listener) {
        selectedItemsAttrChangedListener = listener;
    }

    public enum SelectionMode {
        SINGLE,
        MULTI
    }

    public interface OnItemClickedListener {
        void onItemClicked(View source, ListItem item, int index);
    }

    public interface SelectedItemAttrChangedListener {
    }

    public interface SelectedIndexAttrChangedListener {
    }

    public interface SelectedItemsAttrChangedListener {
    }

    /**
     * Installed on a SelectableAdapter by setAdapter; it keeps a reference to the owning view.
     */
    public static final class ItemClickBridge implements SelectableAdapter.ItemClickCallback {

        public final FloatMultiSelectRecyclerView owner;

        public ItemClickBridge(FloatMultiSelectRecyclerView owner) {
            this.owner = owner;
        }
    }

    /**
     * Installed on a SelectableAdapter as its selection callback; it keeps a reference to the
     * owning view.
     */
    public static final class AdapterListenerBridge implements SelectableAdapter.SelectionCallback {

        public final FloatMultiSelectRecyclerView owner;

        public AdapterListenerBridge(FloatMultiSelectRecyclerView owner) {
            this.owner = owner;
        }
    }
}
