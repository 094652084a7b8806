/*
 * RecyclerView that only carries a public list of RowItem for other code and adds no behaviour of
 * its own.
 */
package app.photo;

import app.model3.RowItem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemRecyclerView extends RecyclerView {
    public List<RowItem> items;

    public ItemRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
