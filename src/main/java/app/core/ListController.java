/*
 * A base controller that, on construction, fills its list presenter with the items its ItemSource
 * builds for it. When done, it drops its info panel. It opens no dialog, and it holds a three-bit
 * BitFlags gate that starts cleared.
 */
package app.core;

import app.api2.UserSessionApi;
import app.base.BaseController;
import app.billing.ui.BitFlags;
import app.capture.listener.ItemSource;
import app.check.IntegrityCheck;
import app.event.EventBus;
import app.logging.Logger2;
import app.ui2.BaseListPresenter;

import java.util.ArrayList;

public final class ListController extends BaseController {
    public final BitFlags gate = new BitFlags(3, false);

    public ListController(EventBus eventBus, Logger2 logger, UserSessionApi apiSession, IntegrityCheck integrityCheck, ItemSource itemSource, BaseListPresenter emptyNodeList) {
        super(eventBus, logger, apiSession, integrityCheck, itemSource, emptyNodeList);
        BaseListPresenter listPresenter = listener;
        ArrayList items = itemSource.createItems(this);
        // Only refresh when the presenter already held items before this assignment.
        int n = listPresenter.items != null ? 1 : 0;
        listPresenter.items = items;
        if (n != 0) {
            listPresenter.refresh();
        }
    }

    @Override
    public final void onDone() {
        // Only the info panel reference is cleared; the gate and list presenter stay as they are.
        this.infoPanel = null;
    }

    @Override
    public final Object createDialogPayload() {
        return null;
    }
}
