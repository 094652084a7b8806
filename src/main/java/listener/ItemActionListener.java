package listener;

import app.attributes.ImageItem;
import app.model4.MacroRecord;

/**
 * A screen that lets the user pick one of the stored macros from the macro choice dialog: it is
 * handed the picked macro with its row, or asked to tell the user what the pick needs.
 */
public interface ItemActionListener extends app.capture.listener.Closer {
    void onItemClicked(MacroRecord item, ImageItem row);

    void showMessage();

    /** The macro list could not be loaded for the choice: the user is told what the pick needs. */
    @Override
    default void close() {
        showMessage();
    }
}
