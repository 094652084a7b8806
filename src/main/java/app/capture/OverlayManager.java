package app.capture;

import android.view.WindowManager;

/**
 * Keeps the touch overlay views in the window; a view is taken out only while it is attached
 * (MultiActionRunnable kind 1).
 */
public class OverlayManager {
    public final WindowManager windowManager;

    public OverlayManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }
}
