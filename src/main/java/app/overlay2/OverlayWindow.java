package app.overlay2;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;

/**
 * One view shown in a window of its own over other apps: its params are built from the window
 * controller's defaults, it is added through the controller and removed again on dismiss.
 */
public class OverlayWindow {
    public final WindowHost host;
    public final WindowController windowHelper;
    public View view;
    public WindowManager.LayoutParams windowParams;

    public OverlayWindow(WindowHost host, WindowController windowHelper) {
        this.host = host;
        this.windowHelper = windowHelper;
    }

    /** New params from the controller's defaults; they become this window's params. */
    public WindowManager.LayoutParams buildParams() {
        windowParams = windowHelper.getDefaultParams();
        return windowParams;
    }

    /** The params built last, built now if none were. */
    public WindowManager.LayoutParams getLayoutParams() {
        return windowParams != null ? windowParams : buildParams();
    }

    public void addToWindow(View child, ViewGroup.LayoutParams params) {
        windowHelper.addView(child, params);
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Takes the view out of its window; a view never shown is left alone. */
    public void dismiss() {
        if (view != null && view.isAttachedToWindow()) {
            windowHelper.removeView(view);
        }
    }
}
