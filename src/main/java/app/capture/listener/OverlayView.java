package app.capture.listener;

import android.view.View;
import android.view.WindowManager;

/**
 * A view the script shows over the screen for one overlay item: setState takes the item, and
 * updateFromState relays out its window after the item changed; applyLayoutParams copies the
 * item's place and style into the window's parameters.
 */
public interface OverlayView {
    void updateFromState(WindowManager windowManager, OverlayItemStore.OverlayItem item);
    void applyLayoutParams(boolean onlyChanged);
    void setState(OverlayItemStore.OverlayItem item);
    View getView();
}
