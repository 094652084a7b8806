/*
 * Single-item screen that selects a GestureAction and shares it with a MapSession. onItemSelected
 * accepts type 11 only and stores the action as both the session's tileSource and its mapRef. The
 * same action is the dialog payload. onDone clears the local reference and callback but leaves the
 * session fields set.
 */
package app.detail;

import app.screen.ScreenContext;
import app.logging.Logger2;
import app.action.Action;
import app.action.GestureAction;
import app.capture2.MapSession;
import app.model3.SingleItemScreen;

public final class SelectionPresenter extends SingleItemScreen {
    public final MapSession selectionStore;
    public GestureAction selected;

    public SelectionPresenter(ScreenContext context, Logger2 logger, MapSession selectionStore) {
        super(context, logger);
        this.selectionStore = selectionStore;
    }

    @Override
    public final void onDone() {
        callback = null;
        this.selected = null;
    }

    @Override
    public final Object createDialogPayload() {
        return selected;
    }

    @Override
    public final void onItemSelected(Action buttonViewParam) {
        if (buttonViewParam.getType() != 11)
            return;

        this.selected = (GestureAction) buttonViewParam;

        this.selectionStore.tileSource = this.selected;

        this.selectionStore.mapRef = this.selected;
    }
}
