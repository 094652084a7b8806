/*
 * Detail screen that remembers a selected index taken from its arguments and leaves item selection
 * to subclasses.
 */
package app.base;

import app.attributes.AttributeBundle;
import app.screen.ErrorView;
import app.logging.Logger2;
import app.model3.DetailScreen;

public abstract class SelectableController extends DetailScreen {

    public int selectedIndex;

    public SelectableController(ErrorView errorMonitor,
                                Logger2 logger) {
        super(errorMonitor, logger);
        // -1 stands for no selection until an argument supplies one.
        this.selectedIndex = -1;
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        super.applyArguments(arguments);
        if (arguments != null) {
            // Only key 31 changes the index; key 32 is read below but its value is dropped.
            if (arguments.hasKey(31)) {
                this.selectedIndex = arguments.getInt(31, -1);
            }
            arguments.getBoolean(32, false);
        }
    }

    @Override
    public final Object createDialogPayload() {
        return null;
    }

    public abstract void selectItem(String item, boolean flag);
}
