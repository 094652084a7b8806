/*
 * Routes model callbacks into the overlay controller, with the type passed at construction
 * choosing the branch. Type 0 handles a single item event; type 1 hides markers, or shows and
 * refreshes them; type 2 clears and rebuilds them; any other type removes the markers of the items
 * in a result and refreshes. The controller registers it with types 0 to 3 for the queue,
 * comments, favorites and page callbacks.
 */
package app.overlay3;

import app.util4.ThrowingConsumer;
import app.action.Action;
import app.action.ActionContainer;
import app.action.GestureAction;
import app.event.ItemEvent;
import app.event.ResultEvent;
import model.LabeledItems;
import model.listener.ItemListener;

public final class OverlayEventHandler implements ThrowingConsumer {

    public final int type;

    public final OverlayController controller;

    public OverlayEventHandler(OverlayController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0: {
                ItemEvent result1 = (ItemEvent) value;
                if (controller.isAvailable()) {
                    // Ordinary actions go through updateItem so the page and capacity checks
                    // apply; gesture actions (type 12) are added directly.
                    if (result1.action.getType() != 11 && result1.action.getType() != 12) {
                        controller.updateItem(result1.action);
                    } else if (result1.action.getType() == 12) {
                        controller.addMarker(result1.action);
                    } else {
                        // A type 11 action is represented by its first child, and one with no
                        // children throws IllegalStateException.
                        ActionContainer _if0 = (GestureAction) result1.action;
                        if (_if0.getChildren().size() > 0) {
                            controller.updateItem((Action) _if0.getChildren().get(0));
                        } else {
                            throw new IllegalStateException();
                        }
                    }
                    // Renumbered after any add so badge numbers stay in map order.
                    controller.updateIndices();
                }
                break;
            }
            case 1: {
                Integer arg1 = (Integer) value;
                if (controller.isAvailable()) {
                    // A value of 1 hides markers; any other value shows them and adds markers for
                    // actions that lack one.
                    if (arg1 == 1) {
                        controller.hideMarkers();
                    } else {
                        controller.showMarkers();
                        controller.refresh();
                    }
                }
                break;
            }
            case 2: {
                // The rebuild is skipped when either the page count or the count equals 1.
                if (controller.model.getPageCount() != 1 && controller.model.getCount() != 1) {
                    controller.clearMarkers();
                    controller.refreshAll();
                }
                break;
            }
            default: {
                if (controller.getItems() != null && controller.isAvailable()) {
                    ResultEvent event = (ResultEvent) value;
                    // Each listed item loses its marker and message; refresh then fills the page
                    // with actions not yet marked.
                    for (Action item : ((LabeledItems) event.payload).entries) {
                        ItemListener.ItemInfo saved = controller.markers.get(item);
                        if (saved != null) {
                            String label = saved.label;
                            if (controller.mapView != null) {
                                controller.mapView.setMessage(label, null);
                            }
                            controller.markers.remove(item);
                        }
                    }
                    controller.refresh();
                }
                break;
            }
        }
    }
}
