package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.drag.DragHelper;

/**
 * A row of buttons in an overlay window of its own that the user drags over the screen: a touch
 * that moves past the slop drags the window, a short tap still reaches the button under it.
 */
public class DragLinearLayout extends LinearLayout {
    public final DragHelper dragHelper;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = new DragHelper((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.onInterceptTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.handleTouch(event);
        return true;
    }
}
