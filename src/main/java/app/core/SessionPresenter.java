/*
 * A controller for the session screen. The constructor creates the gate and sessionState. It then
 * subscribes a mode-0 ToggleListener and a mode-0 RetryListener through fetchRecent, and an
 * ActionDispatcher through fetchAll. Finally it installs a kind-0 ValueSupplier2 as the list
 * presenter's data source and resets it. onDone passes all three subscriptions to bindView.
 * getOrCreateSession returns the config's first job, inserting a newly named group at index 0 when
 * there is none.
 */
package app.core;

import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.base.BaseController;
import app.billing.ui.BitFlags;
import app.capture.listener.ItemSource;
import app.capture.listener.WindowHost;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.data.DeviceInfo;
import app.event.CaptureEvent;
import app.event.EventBus;
import app.factory.ActionDispatcher;
import app.logging.Logger2;
import app.store.Group2;
import app.store.GroupList;
import app.subscription.AdSubscription;
import app.ui4.TutorialManager;
import app.ui2.BaseListPresenter;

import androidx.lifecycle.MutableLiveData;

public final class SessionPresenter extends BaseController {
    /**
     * Shared with ToggleListener, which tries bit 2 with 700, and with RetryListener, which tries
     * bit 1 with the triple-tap timeout.
     */
    public final BitFlags gate;
    public final TutorialManager repository;
    public final DeviceInfo resources;
    public final WindowHost settings;
    /**
     * FlushHandler sets a new CaptureEvent here after each flush.
     */
    public final MutableLiveData<CaptureEvent<Boolean>> sessionState;
    public final AdSubscription toggleSubscription;
    public final AdSubscription retrySubscription;
    public final AdSubscription eventSubscription;


    public SessionPresenter(EventBus eventBus, Logger2 logger, TutorialManager repository, UserSessionApi apiSession,
                            IntegrityCheck integrityCheck, ItemSource itemSource, BaseListPresenter emptyNodeList,
                            WindowHost settingsStore, DeviceInfo deviceInfo) {
        super(eventBus, logger, apiSession, integrityCheck, itemSource, emptyNodeList);
        this.gate = new BitFlags(3, false);
        this.sessionState = new MutableLiveData<>();
        this.repository = repository;
        this.settings = settingsStore;
        this.resources = deviceInfo;
        // repository, settings and resources are assigned before the listeners and the data source
        // are created, because those objects read these fields when they run.
        this.toggleSubscription = this.session.fetchRecent(new ToggleListener(this, 0));
        this.retrySubscription = this.session.fetchRecent(new RetryListener(this, 0));
        this.eventSubscription = apiSession.fetchAll(new ActionDispatcher(2, this));
        BaseListPresenter listPresenter = this.listener;
        // The source is installed before reset() so that the reset works against the kind-0
        // loader.
        listPresenter.dataSource = new ValueSupplier2(0, this);
        listPresenter.reset();
    }

    @Override
    public final void onDone() {
        this.infoPanel = null;
        AdSubscription subscription = this.toggleSubscription;
        SessionApi apiSession = this.session;
        // All three subscriptions go through the same bindView call on the session.
        apiSession.bindView(subscription);
        apiSession.bindView(this.retrySubscription);
        apiSession.bindView(this.eventSubscription);
    }

    @Override
    public final Object createDialogPayload() {
        return null;
    }

    public final Group2 getOrCreateSession() {
        UserSessionApi session = this.session;
        AppConfig app = session.getConfig();
        // Without a config there is no job list to read or extend, so null is returned.
        if(app == null) {
            return null;
        }

        GroupList jobList = app.getJobList();
        Group2 group = app.getFirstJob();
        if(group == null) {
            // When no first job exists, a group is created from a resource string.
            group = Group2.fromName(this.resources.resources.getString(2131951752));
            // The new group is inserted at index 0 so it becomes the first job, and it is also
            // added to the session state.
            jobList.tryInsertAt(0, group);
            session.getSessionState().add(group);
        }

        return group;
    }
}
