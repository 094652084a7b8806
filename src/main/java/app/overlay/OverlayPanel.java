package app.overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.macro.ui.DeferredAction;
import app.overlay2.OverlayWindow;
import panel.ExpandablePanel;

/**
 * An overlay window that fades out before it hides, with the touch listeners of the edit-mode
 * panel: a sideways swipe on the panel folds it, a tap on its handle unfolds it, dragging the
 * handle moves the handle's window.
 */
public class OverlayPanel extends OverlayWindow {

    public OverlayPanel(WindowHost host, WindowController windowHelper) {
        super(host, windowHelper);
    }

    /** Fades the view out; it is hidden (DeferredAction kind 16) once the fade ends. */
    @Override
    public void hide() {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            super.hide();
            return;
        }
        view.animate().alpha(0f).setDuration(150L).withEndAction(new DeferredAction(16, this)).start();
    }

    @Override
    public void show() {
        if (view != null) {
            view.animate().cancel();
            view.setAlpha(1f);
        }
        super.show();
    }

    /** Hides at once, without the fade. */
    public static void hideSuper(OverlayPanel panel) {
        panel.hideNow();
    }

    void hideNow() {
        super.hide();
        if (view != null) {
            view.setAlpha(1f);
        }
    }

    /** Applies the window's params to the shown view again. */
    public void refresh() {
        if (view != null && view.isAttachedToWindow()) {
            windowHelper.updateView(view, getLayoutParams());
        }
    }

    /** On the unfolded panel: a fling more sideways than up or down folds it. */
    public static final class SwipeSideListener extends GestureDetector.SimpleOnGestureListener {
        public final ExpandablePanel panel;

        public SwipeSideListener(ExpandablePanel panel) {
            this.panel = panel;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                panel.updateVisibility(false);
                return true;
            }
            return false;
        }
    }

    /** Moves the window of a view by how far the touch moved since it went down. */
    public static final class DragTouchListener implements View.OnTouchListener {
        public final OverlayWindow window;
        public final View view;
        public View.OnTouchListener gestureListener;
        float downX;
        float downY;
        int startX;
        int startY;

        public DragTouchListener(OverlayWindow window, View view) {
            this.window = window;
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureListener != null && gestureListener.onTouch(v, event)) {
                return true;
            }
            return drag(event);
        }

        /** Down marks where the drag starts; a move places the window that far from it. */
        public boolean drag(MotionEvent event) {
            WindowManager.LayoutParams params = window.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    if (view.isAttachedToWindow()) {
                        window.windowHelper.updateView(view, params);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /** On the folded handle: a tap unfolds the panel, a scroll drags the handle. */
    public static final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final ExpandablePanel panel;
        public final DragTouchListener dragListener;
        public final View view;

        public SwipeGestureListener(ExpandablePanel panel, DragTouchListener dragListener, View view) {
            this.panel = panel;
            this.dragListener = dragListener;
            this.view = view;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return dragListener.drag(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            panel.updateVisibility(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return dragListener.drag(e2);
        }
    }

    /** Hands each touch of a view to a gesture detector. */
    public static final class GestureDetectorTouchListener implements View.OnTouchListener {
        public final GestureDetector detector;

        public GestureDetectorTouchListener(GestureDetector detector) {
            this.detector = detector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
