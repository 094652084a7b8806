package app.photo;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.overlay.PointerEvent;

/**
 * The popup laid over the whole screen while a point is picked: it takes one tap, hides itself and
 * tells its listener, as a point on the screen or, while barEnabled, as a tap on the popup itself.
 * Touches are ignored once one was taken, until consumed is cleared and it is shown again.
 */
public class GestureFrameLayout extends FrameLayout {
    public TouchListener listener;
    public boolean barEnabled = true;
    public boolean consumed;
    public boolean hidden;

    public GestureFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (consumed || hidden) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            consumed = true;
            hidden = true;
            setVisibility(View.INVISIBLE);
            TouchListener listener = this.listener;
            if (listener != null) {
                if (barEnabled) {
                    listener.onBarTapped();
                } else {
                    listener.onPointerEvent(new PointerEvent(new Point((int) event.getRawX(), (int) event.getRawY())));
                }
            }
        }
        return true;
    }

    /** Told what the popup's tap was. */
    public interface TouchListener {
        void onBarTapped();

        void onPointerEvent(PointerEvent event);
    }
}
