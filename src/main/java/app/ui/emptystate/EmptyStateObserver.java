package app.ui.emptystate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list's adapter: while it holds no row, the empty state shows in place of the list;
 * once it holds rows, the list shows.
 */
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter<?> adapter;
    public final View emptyView;
    public final View listView;

    public EmptyStateObserver(RecyclerView.Adapter<?> adapter, View emptyView, View listView) {
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.listView = listView;
        update();
    }

    public void update() {
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }
}
