/*
 * Runnable that DragHelper posts on an intercepted DOWN; when run, it passes the helper's view and
 * the captured down coordinates to the long-press listener.
 */
package app.drag;

public final class DelayedDragStart implements Runnable {
    public final DragHelper owner;
    public final float downX;
    public final float downY;

    public DelayedDragStart(DragHelper owner, float downX, float downY) {
        this.owner = owner;
        this.downX = downX;
        this.downY = downY;
    }

    @Override
    public final void run() {
        DragHelper helper = this.owner;
        helper.longPressListener.onLongPress(helper.view, this.downX, this.downY);
    }
}
