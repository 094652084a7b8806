/*
 * Moves a view by touch, either inside a FrameLayout parent by setting its margins or as a window
 * of its own by shifting WindowManager layout params, and turns short presses that do not move
 * into clicks. onInterceptTouch and handleTouch both record the down point and time; on MOVE they
 * compare the pointer with touchSlop and the long-press timeout, and handleTouch then calls
 * dragBy, which subclasses may override. A delayed runnable is posted on DOWN when
 * longPressListener is set, and it is removed on release or once the pointer leaves the slop box.
 * UP or CANCEL ends the gesture with a click, a drop notification or nothing, and resets the drag
 * state.
 */
package app.drag;

import app.factory.AppComponent;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.data.DeviceInfo;
import app.runtime.task.FontLoadTask;
import app.util.AppUtils;

public class DragHelper {
    /**
     * System long-press timeout in ms; it delays the runnable posted on DOWN, caps how long a
     * press may last and still click, and on an intercepted MOVE lets a held press claim the
     * gesture.
     */
    public final long longPressTimeout;
    public final View view;
    public final WindowManager windowManager;
    /**
     * When true, both touch entry points return at once, so no state changes and onInterceptTouch
     * reports false.
     */
    public boolean disabled;
    /**
     * Wall-clock ms from System.currentTimeMillis at DOWN; compared with lastEventTime to measure
     * how long the press lasted.
     */
    public long downTime;
    /**
     * Set on the first MOVE past the slop and kept until UP or CANCEL, so a press that moves
     * becomes a drag and never a click.
     */
    public boolean dragging;
    public float downRawX;
    public float downRawY;
    /**
     * Pointer position at the previous window-mode dragBy (or the down point); window-mode dragBy
     * and ResizeHelper use it to turn absolute raw positions into per-event deltas.
     */
    public float lastRawY;
    public float lastRawX;
    /**
     * Selects dragBy's mode: true places the view by FrameLayout margins in its parent, false
     * moves it as a window.
     */
    public boolean inParentLayout;
    /**
     * Pixel distance, per axis, that the pointer may travel from the down point before a MOVE
     * counts as a drag.
     */
    public final float touchSlop;
    public Object moveListener;
    public Object dropListener;
    public DragListenerFanout dragStartListener;
    public boolean clampToParent;
    public DragListenerFanout longPressListener;
    /**
     * Whether dragStartListener has been told about the current drag; limits that call to one per
     * gesture.
     */
    public boolean pressTriggered;
    public long lastEventTime;
    public DeviceInfo environment;
    /**
     * The delayed task posted on DOWN, kept so that it can be removed; null once it has been
     * removed.
     */
    public Runnable pendingLongPress;

    public DragHelper(WindowManager windowManager, View view) {
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.dragging = false;
        this.windowManager = windowManager;
        this.view = view;
        // In the layout editor no app component is fetched: environment stays null and a fixed
        // slop of 10 px is used.
        if (!view.isInEditMode()) {
            Context context = view.getContext();
            AppComponent component = AppUtils.getEmmApplication(context).getAppComponent();
            DeviceInfo env = component.databaseProvider.get();
            this.environment = env;

            Resources resources = env.resources;
            this.touchSlop = resources.getDimension(2131166051);
        } else {
            this.touchSlop = 10.0f;
        }
    }

    /** Window params for the view shown in a window of its own: the overlay windows' defaults. */
    public WindowManager.LayoutParams createLayoutParams() {
        return AppUtils.getAppComponent(view.getContext()).getDefaultParams();
    }

    /**
     * Parent mode centres the view under the pointer using margins; window mode adds the pointer's
     * movement since the previous event to the window's x and y.
     */
    public void dragBy(View view, MotionEvent evt) {
        if (this.inParentLayout) {
            int width = view.getWidth();
            int height = view.getHeight();
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            int rawX = (int) evt.getRawX();
            int rawY = (int) evt.getRawY();
            Point screenSize = this.environment.getScreenSize();
            // Clamps the top-left corner to between 0 and the screen size minus half the view.
            // Example: width 100, screen 1080, rawX 30 gives a target of -20, clamped to 0; rawX
            // 1070 gives 1020, under the 1030 cap.
            int targetX = rawX - halfWidth;
            int availableWidth = screenSize.x - halfWidth;
            int newX = Math.min(targetX, availableWidth);
            int finalX = Math.max(newX, 0);
            int targetY = rawY - halfHeight;
            int availableHeight = screenSize.y - halfHeight;
            int newY = Math.min(targetY, availableHeight);
            int finalY = Math.max(newY, 0);
            View mainView = this.view;
            ViewGroup.LayoutParams params = mainView.getLayoutParams();
            FrameLayout.LayoutParams frameParams;
            if (params != null) {
                FrameLayout parentView = (FrameLayout) mainView.getParent();
                int[] location = new int[2];
                parentView.getLocationOnScreen(location);
                frameParams = (FrameLayout.LayoutParams) params;
                // Converts screen positions to margins by subtracting the parent's on-screen
                // origin, floored at 0 so the view cannot sit left of or above the parent.
                int relativeX = finalX - location[0];
                int relativeY = Math.max(relativeX, 0);
                frameParams.leftMargin = relativeY;
                int maxY = Math.max(finalY - location[1], 0);
                frameParams.topMargin = maxY;
                // Also keeps the far edges inside the parent. Example: parent 500 wide, view 100
                // wide, a leftMargin of 450 becomes 400.
                if (this.clampToParent) {
                    int parentWidth = parentView.getWidth();
                    int maxWidth = Math.max(parentWidth - width, 0);
                    int maxLeft = Math.min(maxWidth, frameParams.leftMargin);
                    frameParams.leftMargin = maxLeft;
                    int parentHeight = parentView.getHeight();
                    int maxHeight = Math.max(parentHeight - height, 0);
                    int maxTop = Math.min(maxHeight, frameParams.topMargin);
                    frameParams.topMargin = maxTop;
                }
                view.setLayoutParams(frameParams);
                // The listener receives the clamped screen position, not the margins.
                if (this.moveListener != null) {
                    MoveListener listener = (MoveListener) this.moveListener;
                    listener.onMove(this, view, (float) finalX, (float) finalY);
                }
            }
        } else {
            float rawX = evt.getRawX();
            float rawY = evt.getRawY();
            // Deltas are rounded: moving from 200.0 to 212.6 shifts the window by 13 px. Storing
            // the new position next means each call moves only by the latest step.
            float deltaX = rawX - this.lastRawX;
            int dx = Math.round(deltaX);
            float deltaY = rawY - this.lastRawY;
            int dy = Math.round(deltaY);
            this.lastRawX = rawX;
            this.lastRawY = rawY;
            View mainView = this.view;
            ViewGroup.LayoutParams params = mainView.getLayoutParams();
            // Only views added with window layout params are moved; otherwise nothing moves,
            // although lastRawX and lastRawY have already advanced.
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;
                int newX = windowParams.x + dx;
                windowParams.x = newX;
                int newY = windowParams.y + dy;
                windowParams.y = newY;
                this.windowManager.updateViewLayout(mainView, windowParams);
                // In this mode the listener receives the window's new x and y.
                if (this.moveListener != null) {
                    MoveListener listener = (MoveListener) this.moveListener;
                    int newY2 = windowParams.x;
                    int newY2b = windowParams.y;
                    listener.onMove(this, view, (float) newY2, (float) newY2b);
                }
            }
        }
    }

    /**
     * The slop region is a square around the down point, not a circle. Example: slop 10, down at
     * (100,100): (109,109) is inside, (111,100) is outside.
     */
    public final boolean isBeyondSlop(float rawX, float rawY) {
        return rawX > this.downRawX + this.touchSlop
                || rawX < this.downRawX - this.touchSlop
                || rawY > this.downRawY + this.touchSlop
                || rawY < this.downRawY - this.touchSlop;
    }

    /**
     * Returns true on a MOVE to take the gesture from child views, once the press has lasted
     * longer than the long-press timeout or has left the slop box; DOWN returns false so that
     * children still receive it.
     */
    public final boolean onInterceptTouch(MotionEvent event) {
        int action;
        boolean beyond;
        boolean overTime;

        if (this.disabled) {
            return false;
        }
        action = event.getActionMasked();
        long longPressTimeout = this.longPressTimeout;
        switch (action) {
            // ACTION_DOWN: records where and when the press began, and resets the last position so
            // the first drag delta starts from the down point.
            case 0: {
                long time = System.currentTimeMillis();
                this.downTime = time;
                float rawX = event.getRawX();
                this.downRawX = rawX;
                float rawY = event.getRawY();
                this.downRawY = rawY;
                float xPos = this.downRawX;
                this.lastRawX = xPos;
                float yPos = this.downRawY;
                this.lastRawY = yPos;
                // Posts a DelayedDragStart that reports the down point to longPressListener after
                // the timeout, unless it is removed first.
                if (this.longPressListener != null) {
                    DelayedDragStart runnable = new DelayedDragStart(this, rawX, rawY);
                    this.pendingLongPress = runnable;
                    this.view.postDelayed(runnable, longPressTimeout);
                }
                return false;
            }
            // ACTION_MOVE: being held past the timeout is enough to intercept, even with no
            // movement.
            case 2: {
                long time = System.currentTimeMillis();
                this.lastEventTime = time;
                overTime = this.lastEventTime - this.downTime > longPressTimeout;
                if (overTime) {
                    return true;
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                beyond = this.isBeyondSlop(rawX, rawY);
                return beyond;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Handles the gesture once this view owns it: DOWN arms the state, MOVE drags, and UP or
     * CANCEL finishes the gesture.
     */
    public final void handleTouch(MotionEvent event) {
        int action;
        boolean beyond;

        if (this.disabled) {
            return;
        }
        action = event.getActionMasked();
        View mainView = this.view;
        long longPressTimeout = this.longPressTimeout;
        switch (action) {
            case 0: {
                long time = System.currentTimeMillis();
                this.downTime = time;
                float rawX = event.getRawX();
                this.downRawX = rawX;
                float rawY = event.getRawY();
                this.downRawY = rawY;
                this.lastRawX = this.downRawX;
                this.lastRawY = this.downRawY;
                // Clears any drag left over from an earlier gesture, so this press starts as a
                // possible click.
                this.dragging = false;
                boolean hasLongPress = this.longPressListener != null;
                if (hasLongPress) {
                    // Unlike onInterceptTouch, this path posts a FontLoadTask holding this helper
                    // rather than a DelayedDragStart; it is stored so that a later MOVE or UP can
                    // remove it.
                    FontLoadTask runnable = new FontLoadTask(12, this);
                    this.pendingLongPress = runnable;
                    mainView.postDelayed(runnable, longPressTimeout);
                }
                return;
            }
            case 2: {
                long time = System.currentTimeMillis();
                this.lastEventTime = time;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                beyond = this.isBeyondSlop(rawX, rawY);
                Runnable pending = this.pendingLongPress;
                // Leaving the slop box removes the delayed task, so it does not run during a drag.
                if (pending != null) {
                    boolean moved = beyond;
                    if (moved) {
                        mainView.removeCallbacks(pending);
                        this.pendingLongPress = null;
                    }
                }

                // dragBy runs on MOVE events beyond the slop from the down point, and on every
                // MOVE once dragging.
                if (beyond || this.dragging) {
                    this.dragging = true;
                    this.dragBy(mainView, event);
                    // dragStartListener is told once per gesture, with the pointer position of the
                    // first drag event; if it is null, pressTriggered stays false.
                    if (!this.pressTriggered) {
                        DragListenerFanout fanout = this.dragStartListener;
                        if (fanout != null) {
                            float rawX2 = event.getRawX();
                            float rawY2 = event.getRawY();
                            fanout.onDragStart(mainView, rawX2, rawY2);
                            this.pressTriggered = true;
                        }
                    }
                }
                return;
            }
            // UP (1) and CANCEL (3) are handled alike, except that only UP can perform a click.
            case 1:
            case 3: {
                long time = System.currentTimeMillis();
                this.lastEventTime = time;
                Runnable pending = this.pendingLongPress;
                // Removing the delayed task first keeps it from running after the finger is
                // lifted.
                if (pending != null) {
                    mainView.removeCallbacks(pending);
                    this.pendingLongPress = null;
                }

                boolean hasDrag = this.dragging;
                long elapsed = this.lastEventTime - this.downTime;
                boolean shouldClick;
                // Example with a 500 ms timeout: UP at 300 ms with no drag clicks; UP at 600 ms
                // with no drag does nothing; any UP or CANCEL after a drag notifies dropListener.
                if (action == 1 && !hasDrag && elapsed < longPressTimeout) {
                    shouldClick = true;
                } else {
                    shouldClick = false;
                }
                if (shouldClick) {
                    mainView.performClick();
                } else {
                    boolean isDragging = this.dragging;
                    if (isDragging) {
                        Object listener = this.dropListener;
                        if (listener != null) {
                            ((DropListener) listener).onDrop(this, mainView);
                        }
                    }
                }
                // Reset so that the next gesture starts undragged and can report drag start again.
                this.pressTriggered = false;
                this.dragging = false;
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Told when UP or CANCEL ends a drag.
     */
    public interface DropListener {
        void onDrop(DragHelper helper, View view);
    }

    /**
     * Called by DelayedDragStart with the raw down position.
     */
    public interface LongPressListener {
        void onLongPress(View view, float x, float y);
    }

    /**
     * Called from dragBy with the screen position in parent mode, the window x and y in window
     * mode, and the raw pointer position in ResizeHelper.
     */
    public interface MoveListener {
        void onMove(DragHelper helper, View view, float x, float y);
    }

    /**
     * Called at most once per drag, at its first drag MOVE.
     */
    public interface DragStartListener {
        void onDragStart(View view, float x, float y);
    }
}
