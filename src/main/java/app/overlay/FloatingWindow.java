package app.overlay;

import android.view.WindowManager;

/**
 * A floating panel in its own window; its views are removed through the window manager
 * (MultiActionRunnable kind 4).
 */
public class FloatingWindow {
    public final WindowManager windowManager;

    public FloatingWindow(WindowManager windowManager) {
        this.windowManager = windowManager;
    }
}
