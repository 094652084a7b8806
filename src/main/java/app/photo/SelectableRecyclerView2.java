/*
 * RecyclerView that tracks a selected index, a selected item and the set of checked rows,
 * notifying a separate ChangeCallback for each. Checked rows are those whose autoOff flag is set,
 * and getSelectedCount rebuilds selectedList from items on every call. setAdapter attaches click
 * and long-click observers only when the adapter is a ClickableItemAdapter. layoutMode comes from
 * a styled attribute read in the constructor.
 */
package app.photo;

import callbacks.ChangeCallback;
import app.model3.RowItem;
import app.ui.adapter.ClickableItemAdapter;

import nav.actions.AttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectableRecyclerView2 extends RecyclerView {
    @Nullable
    public ChangeCallback selectionCountListener;
    @Nullable
    public ChangeCallback indexListener;
    @Nullable
    public ChangeCallback selectionListener;
    @Nullable
    public OnEntryActionListener itemClickListener;

    @NonNull
    public final ArrayList selectedList;
    @Nullable
    public List<RowItem> items;

    public int selectedIndex;
    public int layoutMode;
    public RowItem selectedItem;

    public SelectableRecyclerView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        selectedList = new ArrayList<>();
        // The -1 is always replaced below by 0 or 1.
        layoutMode = -1;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.secondAttrs, 0, 0);
        // Attribute index 1 with default 0: a value of 0 gives layoutMode 0, and any other value
        // gives 1.
        if (a.getInt(1, 0) == 0) {
            layoutMode = 0;
        } else {
            layoutMode = 1;
        }
        // Recycled so the TypedArray goes back to the pool.
        a.recycle();
    }

    /**
     * Needs items to be set. Example: autoOff flags true, false, true leave two rows in
     * selectedList and return 2; selectionCountListener is notified on every call, even when the
     * count has not changed.
     */
    public final int getSelectedCount() {
        ArrayList selection = selectedList;
        selection.clear();

        for (int i = 0; i < items.size(); ++i) {
            if (((RowItem) items.get(i)).autoOff) {
                selection.add((RowItem) items.get(i));
            }
        }
        ChangeCallback listener = selectionCountListener;
        if (listener != null) {
            listener.onChanged();
        }
        return selection.size();
    }

    public final void setSelectedIndex(final int index) {
        // Setting the same index again notifies no one.
        if (this.selectedIndex == index) {
            return;
        }
        this.selectedIndex = index;

        ChangeCallback listener = this.indexListener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public final void setSelectedItem(final RowItem item) {
        // Compared by reference, so an equal but distinct item still counts as a change.
        if (this.selectedItem == item) {
            return;
        }
        this.selectedItem = item;

        ChangeCallback listener = this.selectionListener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    @Override
    public void setAdapter(@Nullable final RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);

        // Other adapters, and null, are set without observers.
        if (!(adapter instanceof ClickableItemAdapter)) {
            return;
        }
        ClickableItemAdapter clickableAdapter = (ClickableItemAdapter) adapter;

        // Both observers keep a reference to this view.
        clickableAdapter.clickListener = new SelectionObserver(this);
        clickableAdapter.longClickListener = new DataChangeObserver(this);
    }

    public interface OnEntryActionListener {
        void onEntryClick(View view, RowItem item, int position);
    }

    public static final class SelectionObserver {
        @NonNull
        public final SelectableRecyclerView2 host;

        public SelectionObserver(@NonNull final SelectableRecyclerView2 host) {
            this.host = host;
        }
    }

    public static final class DataChangeObserver {
        @NonNull
        public final SelectableRecyclerView2 host;

        public DataChangeObserver(@NonNull final SelectableRecyclerView2 host) {
            this.host = host;
        }
    }
}
