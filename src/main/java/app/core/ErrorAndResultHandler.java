package app.core;

import app.attributes.ImageItem;
import app.capture.listener.ColorController;
import app.util4.ThrowingConsumer;

/**
 * ScreenMacroTask's two ends: a failed image write aborts the task, and an image picked in its
 * list of the macro's images closes the task with that image's id as the result.
 */
public final class ErrorAndResultHandler implements ThrowingConsumer, ColorController.ItemListener {
    public final ScreenMacroTask owner;

    public ErrorAndResultHandler(ScreenMacroTask owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object error) {
        owner.abort();
    }

    @Override
    public void onItemSelected(int index, Object item) {
        if (item instanceof ImageItem) {
            owner.resultId = ((ImageItem) item).title;
            owner.close(1);
        }
    }
}
