package app.photo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.drag.DragHelper;
import app.drag.DragListenerFanout;

/**
 * A round numbered marker of a point (a page of a swipe, a point of a gesture) that the user drags
 * while draggable: inside its parent layout when it has one, otherwise its own overlay window. Its
 * listeners fan each drag event out to the delegates set on them; a moveBlocked marker takes no
 * long press, so a press never ends a drag early.
 */
public class DragTextView extends AppCompatTextView
        implements DragHelper.DropListener, DragHelper.DragStartListener, DragHelper.LongPressListener {
    public final DragHelper dragHelper;
    public final DragListenerFanout listeners;
    public boolean draggable;
    public boolean moveBlocked;

    public DragTextView(Context context) {
        this(context, null);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = new DragHelper((WindowManager) context.getSystemService(Context.WINDOW_SERVICE), this);
        listeners = new DragListenerFanout(this, this, null, this);
        dragHelper.moveListener = listeners;
        dragHelper.dropListener = listeners;
        dragHelper.dragStartListener = listeners;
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
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        dragHelper.inParentLayout = !(getLayoutParams() instanceof WindowManager.LayoutParams);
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
    }

    @Override
    public void onLongPress(View view, float x, float y) {
        if (!moveBlocked) {
            performLongClick();
        }
    }
}
