package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.WindowManager;

import app.drag.DragHelper;
import app.drag.ItemsListener;
import app.drag.ResizeHelper;

/**
 * The crop rectangle over the screen, in a window of its own: it draws its outline and the corner
 * it is resized by; a drag that starts on that corner resizes the window, any other moves it.
 * Moves go to the move and drop listeners, resizes to the size and release listeners.
 */
public class OutlinedDragLayout extends DragFrameLayout {
    public DragHelper.MoveListener moveListener;
    public DragHelper.DropListener dropListener;
    public ItemsListener sizeListener;
    public DragHelper.DropListener releaseListener;
    public DragHelper mover;
    public ResizeHelper resizer;
    public boolean resizing;
    public final Paint outline = new Paint();

    public OutlinedDragLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outline.setColor(Color.rgb(255, 193, 7));
    }

    /** The side of the corner that resizes: 24 dp. */
    public final int handleSize() {
        return Math.round(24 * getResources().getDisplayMetrics().density);
    }

    /** Builds the helpers that move and resize this layout's window. */
    public void setupDrag(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mover = new DragHelper(windowManager, this);
        mover.moveListener = (DragHelper.MoveListener) (helper, view, x, y) -> {
            if (moveListener != null) {
                moveListener.onMove(helper, view, x, y);
            }
        };
        mover.dropListener = (DragHelper.DropListener) (helper, view) -> {
            if (dropListener != null) {
                dropListener.onDrop(helper, view);
            }
        };
        resizer = new ResizeHelper(windowManager, this);
        resizer.minSize = 2 * handleSize();
        // The new size is told once the window has laid it out (onSizeChanged): read before, the
        // layout still has the old one.
        resizer.moveListener = (DragHelper.MoveListener) (helper, view, x, y) -> { };
        resizer.dropListener = (DragHelper.DropListener) (helper, view) -> {
            if (releaseListener != null) {
                releaseListener.onDrop(helper, view);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mover == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int handle = handleSize();
            resizing = event.getX() >= getWidth() - handle && event.getY() >= getHeight() - handle;
        }
        (resizing ? resizer : mover).handleTouch(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (resizing && sizeListener != null) {
            sizeListener.onItemsChanged(this, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = outline.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, outline);
        int handle = handleSize();
        canvas.drawRect(getWidth() - handle, getHeight() - handle, getWidth() - half, getHeight() - half, outline);
    }
}
