/*
 * Reacts to overlay-layout callbacks, with kind choosing the branch. Kind 0 hides or shows
 * markers; kind 1 resets the renderer and rebuilds markers for a new account record; kind 2
 * switches to a new page; any other kind re-attaches one marker's view to the window.
 */
package app.overlay3;

import app.capture.listener.WindowController;
import app.model8.AccountRecord;
import app.util4.ThrowingConsumer;
import app.event.ResultEvent;
import model.CountedLabeledItems;
import model.listener.ItemListener;
import overlay.WindowOverlay;

import android.view.View;

import java.util.Objects;

public final class OverlayLayoutHandler implements ThrowingConsumer {

    public final int kind;

    public final OverlayController controller;

    public OverlayLayoutHandler(OverlayController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                Integer item = (Integer) arg;
                // Only the value 1 hides; any other value shows.
                boolean bool = item == 1;
                if (controller.isAvailable()) {
                    if (bool) {
                        controller.hideMarkers();
                    } else {
                        controller.showMarkers();
                    }
                }
                break;
            }
            case 1: {
                AccountRecord state = (AccountRecord) arg;
                if (state != null) {
                    if (controller.mapView != null) {
                        // Runs only when both the record and the overlay are present; markers are
                        // rebuilt only if the record has children.
                        controller.renderer.reset();
                        controller.clearMarkers();
                        if (state.getChildren().size() > 0) {
                            controller.refreshAll();
                        }
                    }
                }
                break;
            }
            case 2: {
                CountedLabeledItems state = (CountedLabeledItems) ((ResultEvent) arg).payload;
                // A page change is detected by comparing the payload's count with selectedIndex,
                // which is updated before the rebuild so updateItem uses the new page.
                if (controller.selectedIndex == state.count) {
                } else {
                    controller.selectedIndex = state.count;
                    controller.clearMarkers();
                    controller.refreshAll();
                }
                break;
            }
            default: {
                ResultEvent event = (ResultEvent) arg;
                if (controller.mapView != null) {
                    ItemListener.ItemInfo item = controller.markers.get(event.payload);
                    if (item != null) {
                        WindowOverlay overlay = controller.mapView;
                        View p = (View) overlay.viewMap.get(item.label);
                        p = Objects.requireNonNull(p);
                        WindowController windowController = overlay.windowController;
                        // The view is removed and added again with its own layout parameters; a
                        // payload with no marker leaves the window unchanged.
                        windowController.removeView(p);
                        windowController.addView(p, p.getLayoutParams());
                    }
                }
                break;
            }
        }
    }
}
