package app.capture.listener;

import app.attributes.ImageItem;

import java.util.List;

/**
 * Adds typed ImageItem lists alongside the raw List methods of ColorController.
 */
public interface ColorItemController extends ColorController {

    void loadItems();

    void setItems(List<ImageItem> items);
}
