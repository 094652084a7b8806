package app.detail;

import app.api2.UserSessionApi;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.logging.Logger2;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.nodes.NodeFactory;
import app.screen.ErrorView;

import java.util.ArrayList;

/**
 * A list screen with a picker over its rows and an action button (the item detail bindings):
 * the picker shows pickerItems, and its selection is written back as the selected row.
 */
public abstract class ItemDetailScreen extends ListPresenter {
    /** What the picker offers. */
    public ArrayList pickerItems = new ArrayList();

    public ItemDetailScreen(ErrorView dialogs, UserSessionApi navigator, NodeFactory nodeFactory, Logger2 logger,
            PlaybackController playback, ActionSheet loadMore) {
        super(dialogs, navigator, nodeFactory, logger, playback, loadMore);
    }

    /** The screen's action button was pressed. */
    public abstract void onActionButton();

    /** The row picked in the list becomes the selected one. */
    public void onRowSelected(RowItem row) {
        if (selectedRow == row) {
            return;
        }
        selectedRow = row;
        dispatchUpdate(269);
    }
}
