package app.capture.listener;

import app.attributes.ImageItem;

import java.util.List;

/**
 * A choice of ImageItems, shown through its own item layout; initLayout picks that layout before
 * the first updateItems.
 */
public interface ColorItemController extends ColorController {

    void initLayout();

    void updateItems(List<ImageItem> items);
}
