/*
 * Floating window view that fills its bounds with one paint to mark a region. setState keeps only
 * REGION items. applyLayoutParams copies the item's geometry, alpha, colour and stroke width into
 * the window params and the paint. updateFromState compares a new item with the current one, so it
 * redraws or relays out only as needed. The paint is not created here, so it must be assigned
 * before applyLayoutParams or onDraw run.
 */
package app.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

import app.capture.listener.OverlayItemStore;
import app.capture.listener.OverlayView;
import app.model7.SearchTarget;

public final class OverlayRegionView extends View implements OverlayView {
    public Paint paint;
    public OverlayItemStore.RegionItem regionState;

    @Override
    public final void applyLayoutParams(boolean onlyChanged) {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        if (layoutParams == null || this.regionState == null) {
            return;
        }
        layoutParams.x = this.regionState.x;
        layoutParams.y = this.regionState.y;
        layoutParams.width = this.regionState.width;
        layoutParams.height = this.regionState.height;
        // A null regionId leaves the current paint colour in place.
        if (this.regionState.regionId != null && this.paint.getColor() != this.regionState.regionId.intValue()) {
            this.paint.setColor(this.regionState.regionId.intValue());
        }
        // regionState.top supplies the window alpha, and regionState.left below supplies the
        // stroke width.
        if (this.regionState.top != layoutParams.alpha) {
            layoutParams.alpha = this.regionState.top;
        }
        if (this.paint.getStrokeWidth() != this.regionState.left) {
            this.paint.setStrokeWidth(this.regionState.left);
        }
    }

    @Override
    public final View getView() {
        return this;
    }

    public OverlayRegionView(Context context) {
        super(context);
    }

    @Override
    public final void setState(OverlayItemStore.OverlayItem overlayItem) {
        if (overlayItem.type == SearchTarget.REGION) {
            this.regionState = (OverlayItemStore.RegionItem) overlayItem;
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
    }

    @Override
    public final void updateFromState(WindowManager windowManager, OverlayItemStore.OverlayItem overlayItem) {
        // All comparisons must run before setState replaces regionState. Afterwards, the view is
        // redrawn only on a style change, and the window is relaid out only when x, y, width,
        // height or alpha differ.
        if (this.regionState != null && overlayItem.type == SearchTarget.REGION && isAttachedToWindow()) {
            OverlayItemStore.RegionItem regionItem = (OverlayItemStore.RegionItem) overlayItem;
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
            boolean samePosition = false;
            // A null regionId counts as unchanged because applyLayoutParams then keeps the old
            // colour. If only the colour differs, the view is invalidated but updateViewLayout is
            // skipped. If only x differs, the window is relaid out without an invalidate.
            boolean colorUnchanged = regionItem.regionId == null || regionItem.regionId.intValue() == this.paint.getColor();
            boolean alphaUnchanged = layoutParams == null || regionItem.top == layoutParams.alpha;
            boolean strokeUnchanged = regionItem.left == this.paint.getStrokeWidth();
            if (this.regionState.x == overlayItem.x && this.regionState.y == overlayItem.y && this.regionState.height == overlayItem.height && this.regionState.width == overlayItem.width) {
                samePosition = true;
            }
            setState(overlayItem);
            applyLayoutParams(true);
            if (!colorUnchanged || !alphaUnchanged || !strokeUnchanged) {
                invalidate();
            }
            if (samePosition && alphaUnchanged) {
                return;
            }
            windowManager.updateViewLayout(this, getLayoutParams());
        }
    }
}
