package app.selection;

import app.capture.listener.ColorController;

import java.util.List;

/**
 * What a screen that lets the user pick one entry of a choice is told, under the names such a
 * screen gives the choice controller's listeners.
 */
public interface SelectionView {

    /** Told the entries when the choice closes, and whether it was cancelled. */
    interface DataListener extends ColorController.DismissCallback {
        void onDataChanged(List data, boolean cancelled);

        @Override
        default void onDismiss(List items, boolean cancelled) {
            onDataChanged(items, cancelled);
        }
    }

    /** Told the index and the entry the user picked. */
    interface ItemListener extends ColorController.ItemListener {
        void onSelected(int index, Object value);

        @Override
        default void onItemSelected(int index, Object item) {
            onSelected(index, item);
        }
    }
}
