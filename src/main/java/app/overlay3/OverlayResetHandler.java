/*
 * Applies reset-style callbacks to the overlay controller, with kind choosing the branch. Kind 0
 * clears markers or rebuilds them; kind 1 hides or shows them; kind 2 clears or refreshes
 * depending on availability; any other kind drops a single marker.
 */
package app.overlay3;

import app.util4.ThrowingConsumer;
import app.event.ResultEvent;
import model.listener.ItemListener;

public final class OverlayResetHandler implements ThrowingConsumer {

    public final int kind;

    public final OverlayController controller;

    public OverlayResetHandler(OverlayController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) value;
                // True clears markers only while available; false always clears and calls
                // refreshAll, which applies its own availability checks.
                if (bool && controller.isAvailable()) {
                    controller.clearMarkers();
                } else if (!bool) {
                    controller.clearMarkers();
                    controller.refreshAll();
                }
                break;
            }
            case 1: {
                Integer item = (Integer) value;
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
            case 2: {
                // Unavailable clears markers; available and not connected adds markers for the
                // current page without clearing first.
                if (!controller.isAvailable()) {
                    controller.clearMarkers();
                } else if (!controller.model.isConnected()) {
                    controller.refreshAll();
                }
                break;
            }
            default: {
                ResultEvent event = (ResultEvent) value;
                if (controller.mapView != null) {
                    ItemListener.ItemInfo info = controller.markers.get(event.payload);
                    if (info != null) {
                        controller.mapView.setMessage(info.label, null);
                    }
                }
                // The entry is removed even when no overlay is attached; only the message reset
                // needs mapView.
                controller.markers.remove(event.payload);
                break;
            }
        }
    }
}
