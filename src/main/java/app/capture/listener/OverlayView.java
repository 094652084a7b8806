package app.capture.listener;

import android.view.View;
import android.view.WindowManager;

/**
 * attach and update both take an OverlayItem; only attach also takes the WindowManager.
 */
public interface OverlayView {
    void attach(WindowManager windowManager, OverlayItemStore.OverlayItem item);
    void setVisible(boolean visible);
    void update(OverlayItemStore.OverlayItem item);
    View getView();
}
