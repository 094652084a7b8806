package app.factory;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.capture.listener.WindowController;

/**
 * The app's overlay windows: adds, moves and removes the views the services show over other apps,
 * through the application's window manager, as windows of the overlay type.
 */
public final class OverlayWindowController implements WindowController {
    public final Context context;
    public WindowManager windowManager;

    public OverlayWindowController(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public WindowManager getWindowManager() {
        return getWindowManager(true);
    }

    @Override
    public WindowManager getWindowManager(boolean createIfNull) {
        if (windowManager == null && createIfNull) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    @Override
    public WindowManager getManager() {
        return getWindowManager(true);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        getWindowManager(true).addView(view, params);
    }

    /** Removes a view shown by addView; a view that is not shown (a failed add) is left alone. */
    @Override
    public void removeView(View view) {
        if (view != null && view.getParent() != null) {
            getWindowManager(true).removeView(view);
        }
    }

    @Override
    public void updateView(View view, WindowManager.LayoutParams params) {
        getWindowManager(true).updateViewLayout(view, params);
    }

    /** Overlay windows are placed from the screen's top left corner. */
    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    /** A window as large as its content that takes no key input, at the top left. */
    @Override
    public WindowManager.LayoutParams getDefaultParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = getGravity();
        return params;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        return getDefaultParams();
    }

    /** A window over the whole screen that lets touches pass to what lies below. */
    @Override
    public WindowManager.LayoutParams getOverlayParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = getGravity();
        return params;
    }

    @Override
    public int getWindowType() {
        return windowType();
    }

    /** The window type that may be shown over other apps on this device. */
    @SuppressWarnings("deprecation")
    public static int windowType() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
