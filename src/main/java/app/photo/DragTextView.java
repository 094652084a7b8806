package app.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A round numbered marker of a point (a page of a swipe, a point of a gesture) that the user drags:
 * draggable turns dragging on; a moveBlocked marker takes no long press, so a press never ends a
 * drag early.
 */
public class DragTextView extends LabeledDragView {
    public boolean draggable;
    public boolean moveBlocked;

    public DragTextView(Context context) {
        this(context, null);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.TRANSPARENT);
        circle.setStroke(Math.round(3 * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(circle);
        draggable = true;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        dragEnabled = draggable;
        return super.onTouchEvent(event);
    }

    @Override
    public void onLongPress(android.view.View view, float x, float y) {
        if (!moveBlocked) {
            super.onLongPress(view, x, y);
        }
    }
}
