/*
 * Reports taps and long presses on the list's item views. A child-attach listener puts two shared
 * handlers on each child as it is attached and removes them on detach. Each handler maps the
 * tapped child to its binding adapter position and offers it first to an overridable intercept
 * method. A tap that is not intercepted then goes to onItemClickListener.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ClickableRecyclerView extends RecyclerView {
    /**
     * One handler of each kind is shared by all children. Each handler finds the item from the
     * view passed in, not from stored state.
     */
    public ItemClickHandler itemClickHandler = new ItemClickHandler(this);
    public ItemLongClickHandler itemLongClickHandler = new ItemLongClickHandler(this);
    public OnItemClickListener onItemClickListener;
    public ChildAttachHandler childAttachListener;

    // Hooks the click handlers onto every child while it is attached.
    public final class ChildAttachHandler implements OnChildAttachStateChangeListener {
        @Override
        public final void onChildViewAttachedToWindow(View childView) {
            childView.setOnClickListener(itemClickHandler);
            childView.setOnLongClickListener(itemLongClickHandler);
        }

        @Override
        public final void onChildViewDetachedFromWindow(View childView) {
            // Clearing on detach keeps views held for recycling from calling back into this list.
            childView.setOnClickListener(null);
            childView.setOnLongClickListener(null);
        }
    }

    public static final class ItemClickHandler implements OnClickListener {
        public final ClickableRecyclerView recyclerView;

        public ItemClickHandler(ClickableRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public final void onClick(View view) {
            ClickableRecyclerView recyclerView = this.recyclerView;
            // getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter
            // update is pending, and that value is passed on unchecked.
            int position = recyclerView.getChildViewHolder(view).getBindingAdapterPosition();
            if (recyclerView.interceptItemClick(view, position)) {
                return;
            }
            OnItemClickListener onItemClickListener = recyclerView.onItemClickListener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(recyclerView, view, position);
            }
        }
    }

    public static final class ItemLongClickHandler implements OnLongClickListener {
        public final ClickableRecyclerView recyclerView;

        public ItemLongClickHandler(ClickableRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public final boolean onLongClick(View view) {
            ClickableRecyclerView recyclerView = this.recyclerView;
            int position = recyclerView.getChildViewHolder(view).getBindingAdapterPosition();
            // Long presses have no separate listener. The default returns false, which leaves the
            // press unconsumed so the view's normal long-press handling goes on.
            return recyclerView.interceptItemLongClick(view, position);
        }
    }

    public ClickableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childAttachListener = new ChildAttachHandler();
        addOnChildAttachStateChangeListener(childAttachListener);
    }

    /**
     * A subclass returns true to consume a tap before onItemClickListener sees it.
     */
    public boolean interceptItemClick(View view, int position) {
        return false;
    }

    public boolean interceptItemLongClick(View view, int position) {
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View parent, View view, int position);
    }
}
