/*
 * Keeps DragHelper's gesture handling but makes a drag resize the view rather than move it: each
 * event's pointer movement is added to the width and height, floored at minSize. In a FrameLayout
 * parent the size is capped to the room beyond the view's margins; otherwise the window is updated
 * through the WindowManager.
 */
package app.drag;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ResizeHelper extends DragHelper {
    /**
     * Smallest width and height a drag can produce; 0 unless set.
     */
    public int minSize;

    public ResizeHelper(WindowManager windowManager, View view) {
        super(windowManager, view);
    }

    @Override
    public final void dragBy(View view, MotionEvent event) {
        int width;
        int height;
        int currentWidth;
        int currentHeight;
        
        // Without params there is nothing to resize, and lastRawX and lastRawY are not advanced.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        float deltaX = rawX - this.lastRawX;
        width = Math.round(deltaX);
        float deltaY = rawY - this.lastRawY;
        height = Math.round(deltaY);
        this.lastRawX = rawX;
        this.lastRawY = rawY;
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not sizes, so the measured size is used as
        // the base. Example: WRAP_CONTENT, measured 200, dx -30, minSize 120 gives 170; dx -100
        // gives 120.
        int paramWidth = params.width;
        if (paramWidth == -1 || paramWidth == -2) {
            currentWidth = view.getWidth();
        } else {
            currentWidth = paramWidth;
        }
        int paramHeight = params.height;
        if (paramHeight == -1 || paramHeight == -2) {
            currentHeight = view.getHeight();
        } else {
            currentHeight = paramHeight;
        }
        params.width = Math.max(this.minSize, (currentWidth + width));
        params.height = Math.max(this.minSize, (currentHeight + height));
        if (this.inParentLayout) {
            View currentView = this.view;
            FrameLayout parent = (FrameLayout) currentView.getParent();
            if (parent != null) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                // The view may not extend past the parent's right or bottom edge. Example: parent
                // 500 wide, leftMargin 350, a requested width of 200 becomes 150.
                params.width = Math.min(parent.getWidth() - frameParams.leftMargin, params.width);
                params.height = Math.min(parent.getHeight() - frameParams.topMargin, params.height);
            }
            currentView.setLayoutParams(params);
        } else if (!view.isInLayout()) {
            this.windowManager.updateViewLayout(view, params);
        }
        // The listener receives the raw pointer position, not the new size.
        if (this.moveListener != null) {
            MoveListener listener = (MoveListener) this.moveListener;
            listener.onMove(this, view, rawX, rawY);
        }
    }
}
