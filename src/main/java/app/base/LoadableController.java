/*
 * Detail-screen controller that loads one item list from its arguments and wires itself to a
 * session, a choice picker and a clipboard. The constructor opens three session subscriptions and
 * registers this object as the picker's item listener and as a clipboard listener. The final
 * onDone hands those subscriptions back to the session and removes both listeners, so the two
 * methods must stay paired. applyArguments takes the payload, lets the subclass prepare, then
 * feeds the payload to the list builder. Picker choices come back through onItemSelected.
 */
package app.base;

import app.model5.Entity;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.billing.ui.BitFlags;
import app.capture.ChoiceDialogController;
import app.capture.NodeListBuilder;
import app.capture.listener.CaptureResolver;
import app.capture.listener.ColorController;
import app.capture.listener.EntityClipboard;
import app.check.IntegrityCheck;
import app.contract.RawItemList;
import app.data.DeviceInfo;
import app.screen.ErrorView;
import app.factory.ActionDispatcher;
import app.screen.ClipboardListener;
import app.logging.Logger2;
import app.query.builder.ModelPair;
import app.ui4.TutorialManager;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class LoadableController extends BaseController implements ColorController.Callback, ClipboardListener {

    public final BitFlags lifecycleState;
    public final TutorialManager repository;
    public final DeviceInfo resolver3;
    public final ChoiceDialogController bridge;
    public RawItemList payload;
    public final EntityClipboard registry2;
    public final Disposable timerSubscription;
    public final Disposable pollSubscription;
    public final Disposable updateSubscription;

    public LoadableController(ErrorView errorView,
                              Logger2 logger,
                              TutorialManager tutorialHelper,
                              UserSessionApi threadController,
                              IntegrityCheck navigationController,
                              CaptureResolver stateMachine,
                              NodeListBuilder dataLoader,
                              DeviceInfo clipboardManager,
                              ChoiceDialogController pickerController,
                              EntityClipboard lifecycleManager
    ) {
        super(errorView, logger, threadController, navigationController, stateMachine, dataLoader);
        this.lifecycleState = new BitFlags(3, false);
        this.repository = tutorialHelper;
        this.resolver3 = clipboardManager;
        this.bridge = pickerController;
        this.registry2 = lifecycleManager;
        // The three subscriptions are kept in fields because onDone passes exactly these objects
        // back to session.bindView.
        this.timerSubscription = threadController.fetchNext(new BitFlags(this));
        this.pollSubscription = threadController.fetchComments(new BitFlags(this));
        this.updateSubscription = threadController.fetchAll(new ActionDispatcher(2, this));
        pickerController.itemListener = this;
        // getTags runs inside the base constructor, before a subclass's own field initialisers and
        // constructor body, so an override must not read subclass fields.
        pickerController.setItemArray(getTags());
        lifecycleManager.addListener(this);
    }

    public abstract boolean prepareState();

    public abstract String[] getTags();

    @Override
    public final void onClipboardChanged() {
        notifyChange(34);
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        super.applyArguments(arguments);
        // The payload changes only when key 21 is present; otherwise the previous payload,
        // possibly null, is passed on below.
        if (arguments != null && arguments.hasKey(21)) {
            this.payload = arguments.getObject(21, RawItemList.class, null);
        }
        // The boolean result is ignored; prepareState always runs before the list builder receives
        // the payload.
        this.prepareState();
        // The presenter given to the constructor must be a NodeListBuilder, or this cast throws
        // ClassCastException.
        NodeListBuilder controller = (NodeListBuilder) this.listener;
        controller.setData(this.payload);
        controller.update();
        this.notifyChange(204);
    }


    @Override
    public final void onDone() {
        this.callback = null;
        SessionApi session = this.session;
        session.bindView(this.timerSubscription);
        session.bindView(this.pollSubscription);
        session.bindView(this.updateSubscription);
        this.bridge.itemListener = null;
        this.registry2.removeListener(this);
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    @Override
    public final void onItemSelected(int id, Object data) {
        UserSessionApi session = this.session;
        // Id 0 restarts the session; id 1 forwards the payload, paired with null, only when it is
        // an Entity; other ids and the data argument are ignored.
        if (id == 0) {
            session.restart();
        } else if (id == 1) {
            RawItemList item = this.payload;
            if (item instanceof Entity) {
                Entity entity = (Entity) item;
                session.setInterceptorChain(new ModelPair(entity, null));
            }
        }
    }
}
