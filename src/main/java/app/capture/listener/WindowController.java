package app.capture.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * addView takes generic ViewGroup params, while updateView takes WindowManager params.
 */
public interface WindowController {

    WindowManager getWindowManager();
    /**
     * The createIfNull flag lets the caller choose whether a missing manager may be created.
     */
    WindowManager getWindowManager(boolean createIfNull);
    void addView(View view, ViewGroup.LayoutParams params);
    void removeView(View view);
    WindowManager.LayoutParams getDefaultParams();
    int getGravity();
    void updateView(View view, WindowManager.LayoutParams params);
    WindowManager.LayoutParams getLayoutParams();
    WindowManager getManager();
    WindowManager.LayoutParams getOverlayParams();
    /** The window type of the overlay windows, which dialogs shown over other apps take too. */
    int getWindowType();

    /** New params for one more overlay window: the default ones. */
    default WindowManager.LayoutParams newLayoutParams() {
        return getDefaultParams();
    }
}
