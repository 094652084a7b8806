/*
 * Shows a FloatingToolbar, inflated from layoutRes, as a window near a point, and answers
 * touch-filter checks by asking an optional delegate. show inflates the toolbar only on first use
 * and reuses it afterwards, giving it a ControllerRef back to this controller.
 */
package app.drag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.photo.FloatingToolbar;
import app.photo.PopupPositionTask;

public final class OverlayController implements TouchFilter {
    public final int layoutRes;
    public TouchFilter delegate;
    public FloatingToolbar overlay;

    public OverlayController(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public final boolean accept(View view, int percent) {
        // With no delegate, every view is refused.
        TouchFilter delegate = this.delegate;
        return delegate != null && delegate.accept(view, percent);
    }

    public final void show(View anchorView, float x, float y) {
        int layoutResId = this.layoutRes;
        if (this.overlay == null) {
            FloatingToolbar inflatedView = (FloatingToolbar) LayoutInflater.from(anchorView.getContext()).inflate(layoutResId, null, false);
            this.overlay = inflatedView;
            inflatedView.actionListener = new ControllerRef(this);
        }

        FloatingToolbar overlay = this.overlay;
        // The window is added invisible; a PopupPositionTask built with x and y is then posted to
        // the overlay.
        overlay.setVisibility(View.INVISIBLE);

        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) overlay.getLayoutParams();
        // On first show the toolbar has no params, so the window helper's defaults are used; later
        // shows reuse the params from the earlier add.
        if (layoutParams == null) {
            layoutParams = overlay.windowManagerHelper.getDefaultParams();
        }
        // FLAG_WATCH_OUTSIDE_TOUCH
        layoutParams.flags = layoutParams.flags | 0x40000;

        overlay.windowManagerHelper.addView(overlay, layoutParams);
        overlay.showPending = true;
        overlay.post(new PopupPositionTask(overlay, x, y));
    }

    /**
     * Wraps this controller for the toolbar's actionListener.
     */
    public static final class ControllerRef {
        public final OverlayController controller;

        public ControllerRef(OverlayController controller) {
            this.controller = controller;
        }
    }
}
