package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.drag.AttachListener;
import app.drag.DragHelper;
import app.drag.ItemsListener;
import app.drag.OverlayController;

import java.util.ArrayList;

/**
 * A layout whose item views the user drags over the screen: it tells its items listener the
 * items whenever one was moved, and its attach listener when it is attached to its window. Its
 * overlay controller shows the item toolbar, for the subclasses that offer one.
 */
public class DragFrameLayout extends FrameLayout implements DragHelper.MoveListener {
    public ItemsListener itemsListener;
    public AttachListener attachListener;
    public OverlayController overlayController;

    public DragFrameLayout(Context context) {
        super(context);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The item views, in the order they were added. */
    public ArrayList<View> getItems() {
        ArrayList<View> items = new ArrayList<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            items.add(getChildAt(i));
        }
        return items;
    }

    @Override
    public void onMove(DragHelper helper, View view, float x, float y) {
        ItemsListener listener = this.itemsListener;
        if (listener != null) {
            listener.onItemsChanged(this, getItems());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AttachListener listener = this.attachListener;
        if (listener != null) {
            listener.onAttached(this);
        }
    }
}
