package app.capture.listener;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.overlay2.OverlayWindow;

/**
 * The panel a play session's results show on: a box of one colour in a window of its own over
 * other apps, which touches pass through. The script registry draws on it and a run's clean-up
 * hides it; it opens where the view it was told of last (the play controls) has its window.
 */
public final class OverlayPanel extends OverlayWindow implements OverlayPanelContract {
    public View anchor;
    public int color = Color.argb(96, 0, 150, 255);
    public float alpha = 1f;
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public OverlayPanel(WindowHost host, WindowController windowHelper) {
        super(host, windowHelper);
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            hide();
            return;
        }
        if (view == null || !view.isAttachedToWindow()) {
            view = host.getView();
            view.setBackgroundColor(color);
            view.setAlpha(alpha);
            WindowManager.LayoutParams params = buildParams();
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            params.width = width;
            params.height = height;
            if (anchor != null && anchor.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams at = (WindowManager.LayoutParams) anchor.getLayoutParams();
                params.gravity = at.gravity;
                params.x = at.x;
                params.y = at.y;
            }
            addToWindow(view, params);
        }
        show();
    }

    @Override
    public void setColor(final int color) {
        this.color = color;
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Where the panel lies on the screen; empty while it was never shown. */
    @Override
    public Rect getBounds() {
        if (view == null || windowParams == null) {
            return new Rect();
        }
        int w = view.getWidth() > 0 ? view.getWidth() : Math.max(0, windowParams.width);
        int h = view.getHeight() > 0 ? view.getHeight() : Math.max(0, windowParams.height);
        return new Rect(windowParams.x, windowParams.y, windowParams.x + w, windowParams.y + h);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** The panel opens where this view's window is. */
    @Override
    public void addView(View view) {
        this.anchor = view;
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (view != null && view.isAttachedToWindow() && windowParams != null) {
            windowParams.width = width;
            windowParams.height = height;
            windowHelper.updateView(view, windowParams);
        }
    }
}
