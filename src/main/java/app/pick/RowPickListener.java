package app.pick;

import app.capture.listener.ColorController;

/**
 * Hears which row of a picker list was chosen: the row's index and its item. It is a choice
 * dialog's item listener, so a picker hands its selection on to it.
 */
public interface RowPickListener extends ColorController.ItemListener {
    void dispatch(int id, Object data);

    @Override
    default void onItemSelected(int index, Object item) {
        dispatch(index, item);
    }
}
