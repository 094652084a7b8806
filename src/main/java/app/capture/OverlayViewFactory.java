package app.capture;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.capture.listener.ViewFactory;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;

/**
 * Shows a mode service's overlay: the service may add one only while the app may draw over other
 * apps, and the overlay's own factory builds and adds its window.
 */
public final class OverlayViewFactory {
    public final WindowHost host;
    public final WindowController windowController;

    public OverlayViewFactory(WindowHost host, WindowController windowController) {
        this.host = host;
        this.windowController = windowController;
    }

    /** True when the service may show an overlay window now. */
    public boolean addOverlayWindow(Context context) {
        return OverlayPermission.canDrawOverlays(context);
    }

    /**
     * The overlay's root view, built for the owner's lifecycle and added to its window; null when
     * the window could not be added (the factory leaves no view behind then).
     */
    public View createView(Context context, LifecycleOwner owner, ViewFactory factory) {
        try {
            View view = factory.createView(owner);
            // A root its factory left out of any window (the edit panel's) gets a window of its own.
            if (view != null && view.getParent() == null) {
                windowController.addView(view, windowController.getDefaultParams());
            }
            return view;
        } catch (RuntimeException e) {
            Log.w("OverlayViewFactory", "overlay not shown in " + context.getClass().getSimpleName(), e);
            return null;
        }
    }
}
