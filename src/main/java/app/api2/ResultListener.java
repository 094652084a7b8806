package app.api2;

import app.model3.RowItem;

/**
 * Listener for individual result items.
 */
public interface ResultListener {

    /**
     * Called when a single result item is available.
     *
     * @param item the result item
     */
    void onResult(RowItem item);
}
