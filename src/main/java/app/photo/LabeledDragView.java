package app.photo;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.drag.DragHelper;
import app.drag.DragListenerFanout;
import app.util.AppUtils;

/**
 * A labelled view the user drags over the screen while dragging is enabled: in mode 1 inside its
 * parent layout, otherwise its own overlay window. After each drag its screen bounds are kept;
 * its listeners fan out each drag event to the delegates set on them.
 */
public class LabeledDragView extends DragFrameLayout
        implements DragHelper.DropListener, DragHelper.DragStartListener, DragHelper.LongPressListener {
    public final WindowManager windowManager;
    public final DragHelper dragHelper;
    public final DragListenerFanout listeners;
    /** Where the view was last dropped, in screen pixels; null before the first drag. */
    public Rect bounds;
    public boolean dragEnabled;
    /** 1: dragged inside the parent layout; any other value: the view's window moves. */
    public int dragMode;

    public LabeledDragView(Context context) {
        this(context, null);
    }

    public LabeledDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.dragHelper = new DragHelper(windowManager, this);
        this.listeners = new DragListenerFanout(this, this, null, this);
        dragHelper.moveListener = listeners;
        dragHelper.dropListener = listeners;
        dragHelper.dragStartListener = listeners;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.inParentLayout = dragMode == 1;
        dragHelper.handleTouch(event);
        return true;
    }

    @Override
    public void onDragStart(View view, float x, float y) {
        setPressed(true);
    }

    @Override
    public void onDrop(DragHelper helper, View view) {
        setPressed(false);
        bounds = AppUtils.getViewScreenRect(this);
    }

    @Override
    public void onLongPress(View view, float x, float y) {
        performLongClick();
    }
}
