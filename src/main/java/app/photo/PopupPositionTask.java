/*
 * A Runnable that places a FloatingToolbar next to a touch point using the toolbar's measured
 * size. It picks the screen quarter holding the point and shifts the toolbar so that it opens
 * toward the screen centre. It then clamps the result to the screen, pushes the new window
 * position and makes the toolbar visible.
 */
package app.photo;

import android.graphics.Point;
import android.view.WindowManager;

public final class PopupPositionTask implements Runnable {
    public final float targetX;
    public final float targetY;
    public final FloatingToolbar popup;

    public PopupPositionTask(FloatingToolbar popup, float targetX, float targetY) {
        this.popup = popup;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        int quadrant;
        FloatingToolbar floatingToolbar = this.popup;
        // Nothing is done for a toolbar that is not attached to a window.
        if (!floatingToolbar.isAttachedToWindow()) {
            return;
        }
        Point extension = floatingToolbar.screenInfo.getScreenSize();
        float halfWidth = extension.x / 2.0f;
        float halfHeight = extension.y / 2.0f;
        float touchX = this.targetX;
        float touchY = this.targetY;
        // 1 top left, 2 top right, 3 bottom left, 4 bottom right, 0 outside the screen
        if (touchY < 0.0f || touchY > halfHeight) {
            // A y below 0 falls into the bottom branch, while an x below 0 or beyond the screen
            // width gives quadrant 0.
            if (touchX >= 0.0f && touchX <= halfWidth) {
                quadrant = 3;
            } else if (touchX <= halfWidth || touchX > extension.x) {
                quadrant = 0;
            } else {
                quadrant = 4;
            }
        } else if (touchX >= 0.0f && touchX <= halfWidth) {
            quadrant = 1;
        } else if (touchX <= halfWidth || touchX > extension.x) {
            quadrant = 0;
        } else {
            quadrant = 2;
        }
        // Quadrants 1 and 0 keep the point as the top-left corner. Quadrant 2 moves it left by the
        // width, 3 moves it up by the height, and 4 does both. For example, on a 1080x1920 screen
        // a touch at (900, 1500) is quadrant 4, and a 300x200 toolbar goes to (600, 1300).
        int x = (int) touchX;
        int y = (int) touchY;
        int width = floatingToolbar.getMeasuredWidth();
        int height = floatingToolbar.getMeasuredHeight();
        int maxY = extension.y - height;
        if (quadrant != 2) {
            if (quadrant != 3) {
                if (quadrant == 4) {
                    x -= width;
                    y -= height;
                }
            } else {
                y -= height;
            }
        } else {
            x -= width;
        }
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) floatingToolbar.getLayoutParams();
        // x is clamped only at 0, and y is kept between 0 and maxY so the bottom edge stays on
        // screen.
        layoutParams.x = Math.max(x, 0);
        layoutParams.y = Math.max(y, 0);
        layoutParams.y = Math.min(layoutParams.y, maxY);
        floatingToolbar.windowManagerHelper.updateView(floatingToolbar, layoutParams);
        // 0 is View.VISIBLE.
        floatingToolbar.setVisibility(0);
    }
}
