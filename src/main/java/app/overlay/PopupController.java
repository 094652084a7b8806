/*
 * Creates one full-screen GestureFrameLayout popup in an overlay window, copying its touch
 * listener and bar setting from the fields when it is created.
 */
package app.overlay;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.photo.GestureFrameLayout;

import android.view.WindowManager;

public final class PopupController {

    public final WindowHost host;
    public final WindowController windowManager;
    public GestureFrameLayout popup;
    public GestureFrameLayout.TouchListener menuListener;
    public boolean touchable = true;

    public PopupController(WindowHost host, WindowController windowManager) {
        this.host = host;
        this.windowManager = windowManager;
    }

    /**
     * menuListener and touchable are copied into the popup only here, so set them before the first
     * call; later calls return early and leave the popup unchanged.
     */
    public final void showPopup() {
        if (popup != null) {
            return;
        }
        GestureFrameLayout popup = new GestureFrameLayout(host.getInflater().getContext());
        this.popup = popup;
        popup.listener = menuListener;
        popup.barEnabled = touchable;
        WindowManager.LayoutParams lp = windowManager.getDefaultParams();
        lp.x = 0;
        lp.y = 0;
        // -1 is MATCH_PARENT, so the popup covers the whole window starting from its origin.
        lp.width = -1;
        lp.height = -1;
        windowManager.addView(this.popup, lp);
    }
}
