package app.capture;

import android.view.View;
import android.view.WindowManager;

/**
 * Posted to the overlay's handler: kind 1 adds the view as an overlay window at the given
 * params; any other kind takes it off the window again.
 */
public final class OverlayShowTask implements Runnable {
    public final CaptureController controller;
    public final View view;
    public final WindowManager.LayoutParams params;
    public final int kind;

    public OverlayShowTask(CaptureController controller, View view, WindowManager.LayoutParams params, int kind) {
        this.controller = controller;
        this.view = view;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.overlay.getWindowHost().addView(view, params);
        } else {
            controller.overlay.getWindowHost().removeView(view);
        }
    }
}
