/*
 * Gathers all four DragHelper listener roles in one object, so a single instance can be given to a
 * helper. Each callback goes first to a primary target and then, if one is set, to a delegate. The
 * drop, drag-start and long-press primaries are the constructor arguments, stored as View; the
 * move primary is the DragFrameLayout.
 */
package app.drag;

import app.drag.DragHelper.DragStartListener;
import app.drag.DragHelper.DropListener;
import app.drag.DragHelper.LongPressListener;
import app.drag.DragHelper.MoveListener;
import app.photo.DragFrameLayout;

import android.view.View;

public final class DragListenerFanout implements DropListener, DragStartListener, MoveListener, LongPressListener {
    public final View dropView;
    public DropListener dropDelegate;
    public final View dragStartView;
    public DragStartListener dragStartDelegate;
    public final DragFrameLayout helper;
    public final View longPressView;
    public MoveListener moveDelegate;

    /**
     * Each listener argument is cast to View, so it must be a View; the drop, drag-start and
     * long-press primaries are later called without a null check.
     */
    public DragListenerFanout(DropListener dropListener, DragStartListener dragStartListener,
                              DragFrameLayout helper, LongPressListener longPressListener) {
        this.helper = helper;
        this.dropView = (View) dropListener;
        this.dragStartView = (View) dragStartListener;
        this.longPressView = (View) longPressListener;
    }

    @Override
    public final void onDrop(DragHelper helper, View view) {
        // The primary runs before the delegate; the same order holds for every callback here.
        DropListener primary = (DropListener) this.dropView;
        primary.onDrop(helper, view);
        DropListener delegate = this.dropDelegate;
        if (delegate != null) {
            delegate.onDrop(helper, view);
        }
    }

    @Override
    public final void onDragStart(View view, float x, float y) {
        DragStartListener primary = (DragStartListener) this.dragStartView;
        primary.onDragStart(view, x, y);
        DragStartListener delegate = this.dragStartDelegate;
        if (delegate != null) {
            delegate.onDragStart(view, x, y);
        }
    }

    @Override
    public final void onMove(DragHelper helper, View view, float x, float y) {
        // Unlike the other primaries, the DragFrameLayout is null-checked, so it is optional.
        MoveListener primary = this.helper;
        if (primary != null) {
            primary.onMove(helper, view, x, y);
        }
        MoveListener delegate = this.moveDelegate;
        if (delegate != null) {
            delegate.onMove(helper, view, x, y);
        }
    }

    @Override
    public final void onLongPress(View view, float x, float y) {
        // Long press has no delegate; only the primary is called.
        LongPressListener primary = (LongPressListener) this.longPressView;
        primary.onLongPress(view, x, y);
    }
}
