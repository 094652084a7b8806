/*
 * Floating window text view driven by a TEXT overlay item. applyLayoutParams copies the item's
 * position, size, HTML text, colours, background, text size, visibility and touchability onto the
 * view and its window params. updateFromState repeats this for a new item and pushes the params to
 * the WindowManager. Touches starting in the drawn corner of a rotatable item go to the rotate
 * helper, and touches on draggable items otherwise go to the drag helper. The move, drop and click
 * callbacks only flag the item's linked TextOverlayElement objects.
 */
package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.capture.listener.OverlayItemStore;
import app.capture.listener.OverlayView;
import app.drag.DragHelper;
import app.drag.ResizeHelper;
import app.model7.SearchTarget;
import app.scripting.TextOverlayElement;
import app.util.AppUtils;

public final class OverlayTextView extends AppCompatTextView implements OverlayView, View.OnClickListener, DragHelper.MoveListener, DragHelper.DropListener {
    public boolean dragging;
    public DragHelper dragHelper;
    public float defaultTextSize;
    public OverlayItemStore.TextItem textItem;
    public int textColor;
    public Paint paint;
    public Path path;
    public int strokeWidth;
    public ResizeHelper rotateHelper;

    @Override
    public final void setState(OverlayItemStore.OverlayItem overlayItem) {
        if (overlayItem.type != SearchTarget.TEXT) {
            return;
        }
        this.textItem = (OverlayItemStore.TextItem) overlayItem;
    }

    @Override
    public final View getView() {
        return this;
    }

    public OverlayTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void applyLayoutParams(boolean onlyChanged) {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        if (layoutParams == null || this.textItem == null) {
            return;
        }
        // With onlyChanged false, position, size and text are always applied. With true, each of
        // them is applied only when isBold for its index (0, 1 or 2) is true. Colours, background
        // and text size depend on isBold alone.
        if (!onlyChanged || this.textItem.isBold(0)) {
            layoutParams.x = this.textItem.x;
            layoutParams.y = this.textItem.y;
        }
        if (!onlyChanged || this.textItem.isBold(1)) {
            layoutParams.width = this.textItem.width;
            layoutParams.height = this.textItem.height;
        }
        if (!onlyChanged || this.textItem.isBold(2)) {
            String str = this.textItem.text;
            // Newlines become <br/> because HTML parsing would otherwise collapse them. API 24 and
            // later use the flags overload with 63, older versions the one-argument form. A null
            // text shows as empty.
            setText(str != null ? Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str.replace("\n", "<br/>"), 63) : Html.fromHtml(str.replace("\n", "<br/>")) : "");
        }
        if (this.textItem.isBold(3)) {
            // A null colour value falls back to the textColor field.
            setTextColor(this.textItem.textColorValue == null ? this.textColor : this.textItem.textColorValue.intValue());
        }
        // Index 4 wins over index 5. When both are set, the background colour, or its removal for
        // a null value, is applied and backgroundDrawable is ignored.
        if (this.textItem.isBold(4)) {
            if (this.textItem.backgroundColorValue == null) {
                setBackground(null);
            } else {
                setBackgroundColor(this.textItem.backgroundColorValue.intValue());
            }
        } else if (this.textItem.isBold(5)) {
            setBackground(this.textItem.backgroundDrawable);
        }
        if (this.textItem.isBold(6)) {
            // -1 restores defaultTextSize in pixels (unit 0). Any other non-negative size is taken
            // in dp (unit 1). Other negative values leave the size as it is.
            if (this.textItem.textSizeValue == -1.0d) {
                setTextSize(0, this.defaultTextSize);
            } else if (this.textItem.textSizeValue >= 0.0d) {
                setTextSize(1, (float) this.textItem.textSizeValue);
            }
        }
        // INVISIBLE (4) hides the text but keeps the window's space.
        if (this.textItem.hidden) {
            setVisibility(4);
        } else {
            setVisibility(0);
        }
        // Touches pass through the overlay unless it reacts to them
        if (this.textItem.draggable || this.textItem.clickable || this.textItem.rotatable) {
            // 16 is FLAG_NOT_TOUCHABLE and -17 is its bitwise complement, so these two lines clear
            // or set only that bit.
            layoutParams.flags &= -17;
        } else {
            layoutParams.flags |= 16;
        }
    }

    @Override
    public final void updateFromState(WindowManager windowManager, OverlayItemStore.OverlayItem overlayItem) {
        // Unlike the region overlay, every accepted update invalidates and relays out the window.
        // The view must already hold a text item and be attached.
        if (this.textItem == null || overlayItem.type != SearchTarget.TEXT || !isAttachedToWindow()) {
            return;
        }
        setState(overlayItem);
        applyLayoutParams(true);
        invalidate();
        windowManager.updateViewLayout(this, getLayoutParams());
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.textItem == null || !this.textItem.rotatable) {
            return;
        }
        AppUtils.drawCornerTriangle(canvas, this.path, this.paint, this.strokeWidth);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.textItem != null) {
            boolean rotatable = this.textItem.rotatable;
            if (this.textItem.draggable || rotatable) {
                int actionMasked = motionEvent.getActionMasked();
                // A rotate gesture can start only on ACTION_DOWN inside the corner area. From then
                // on every event, including the final ACTION_UP, goes to rotateHelper.
                if (actionMasked == 0 && rotatable && AppUtils.isTouchInCorner(this, motionEvent, this.strokeWidth, false)) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    if (actionMasked == 1) {
                        this.dragging = false;
                    }
                    this.rotateHelper.handleTouch(motionEvent);
                    return true;
                } else if (this.textItem.draggable) {
                    this.dragHelper.handleTouch(motionEvent);
                    return true;
                } else {
                    return super.onTouchEvent(motionEvent);
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onDrop(DragHelper dragHelper, View view) {
        TextOverlayElement rotateElement;
        TextOverlayElement dropElement;
        if (this.textItem == null) {
            return;
        }
        // The helper that ended the gesture decides which element is marked: drag ends with mode
        // 2, rotate ends with the element's animating flag.
        if (this.textItem.draggable && dragHelper == this.dragHelper && (dropElement = this.textItem.dropElement) != null) {
            dropElement.mode = 2;
        } else if (this.textItem.rotatable && dragHelper == this.rotateHelper && (rotateElement = this.textItem.rotateElement) != null) {
            rotateElement.animating = true;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.textItem == null || !this.textItem.clickable || this.textItem.clickElement == null) {
            return;
        }
        this.textItem.clickElement.pendingClick = true;
    }

    @Override
    public final void onMove(DragHelper dragHelper, View view, float x, float y) {
        if (this.textItem == null || !this.textItem.draggable || this.textItem.dragElement == null) {
            return;
        }
        this.textItem.dragElement.mode = 1;
    }
}
