package app.detail;

import android.content.DialogInterface;

import app.action.Action;
import app.action.ClickAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture2.MapPresenter;
import app.capture2.MapSession;
import app.factory.SessionUpdateHandler;
import app.logging.Logger2;
import app.model3.SingleItemScreen;
import app.rx.CallbackMaybeObserver;
import app.screen.ScreenContext;
import app.ui4.TutorialManager;
import app.util2.Utils2;

public final class ConfirmDialogPresenter extends SingleItemScreen {

    @Override
    public final void onDone() {
        this.pendingItem = null;
        this.selectedNode = null;
        this.historyController.onDone();
        this.session.bindView(this.subscription);
    }

    @Override
    public final void onItemSelected(Action item) {
        // Only type 0 actions are taken, and they are cast to ClickAction.
        if(item.getType() == 0) {
            this.selectedNode = (ClickAction)item;
            AttributeBundle bundle = AttributeBundle.ofTypeNode(this.selectedNode, item);

            this.historyController.setSuccessHandler(bundle);
            ClickAction node = this.selectedNode;
            MapSession mapSession = this.stateHolder;
            mapSession.tileSource = node;
            mapSession.mapRef = node;
            return;
        }
    }

    @Override
    public final boolean onDialogItemClick(int which, DialogInterface dialog, int position, AttributeBundle bundle) {
        // The tutorial step is considered only when delay and wait are both signed decimals and
        // their sum is at most 50. For example, 20 + 25 = 45 shows it, while 30 + 25 = 55 goes
        // straight to the default handling.
        label62: {
            ClickAction node = this.selectedNode;
            if(node != null) {
                String delay = node.getDelay();
                String wait = this.selectedNode.getWaitSeconds();
                if(Utils2.isSignedDecimal(delay) && Utils2.isSignedDecimal(wait)) {
                    try {
                        if(Double.parseDouble(delay) + Double.parseDouble(wait) > 50.0D) {
                            break label62;
                        }
                    } catch (Exception ignored) {
                        break label62;
                    }

                    // Shows the tutorial step once, consuming the click.
                    TutorialManager tutorial = this.billing;
                    if(!tutorial.isTutorialShown(2048L)) {
                        tutorial.showTutorial(2048L);
                        // The base handler is skipped on this path.
                        return true;
                    }
                }
            }
        }
        super.onDialogItemClick(which, dialog, position, bundle);
        return false;
    }

    @Override
    public final Object createDialogPayload() {
        return this.selectedNode;
    }

    public ConfirmDialogPresenter(ScreenContext context, Logger2 logger, TutorialManager billing, MapPresenter historyController, MapSession stateHolder, UserSessionApi session) {
        super(context, logger);
        this.billing = billing;
        this.historyController = historyController;
        this.stateHolder = stateHolder;
        this.session = session;
        // The subscription made here is released in onDone.
        this.subscription = session.fetchAll(new SessionUpdateHandler(2, this));
    }

    public final TutorialManager billing;
    public final MapPresenter historyController;
    public ClickAction selectedNode;
    public final MapSession stateHolder;
    public final UserSessionApi session;
    public final CallbackMaybeObserver subscription;
}
