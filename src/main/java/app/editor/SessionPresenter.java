/*
 * Presents a session's state to data-bound views and turns user commands into actions added to the
 * session. The constructor connects each session fetch to a ChatCallback, StateCallback or
 * RecordCallback of a fixed kind, and those callbacks call back into notifyPropertyChanged,
 * clearPending, requestLoad or the host. State shared with them includes busy2, which guards
 * requestLoad, and lastAction, which RecordCallback toggles. A "RECE" message with items saves and
 * registers a new group through a PendingTask, DeferredTask and ChatCallback chain, and release()
 * cancels outstanding work and unregisters from the bus.
 */
package app.editor;

import app.billing.ui.BitFlags;

import app.loader2.ProcessorFactory;
import app.loader2.ResourceCache;

import app.capture.listener.MessageBus;
import app.capture.listener.Notifier;
import app.capture.listener.Reporter;
import app.capture.listener.ResourceHub;
import app.capture.listener.SessionListener;

import app.screen.ErrorView;

import app.loader3.AdsManager;
import app.data.DeviceInfo;
import app.nodes.NodeFactory;
import app.player.BasePresenter;
import app.player.ErrorHandler;
import app.player.PresenterAction;
import app.prefs2.Settings2;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.action.Action;
import app.fileutil.ResourceStorage;
import app.util2.Utils2;
import app.attributes.FlowUtils;
import app.core.ActionTask;
import app.rx.CallbackCompletableObserver;
import app.model4.MacroRecord;
import app.model8.GroupRecord;
import app.logging.Logger2;
import app.node.ContainerNode;
import data.repository.ItemRepository;
import holder.ConfigBundle;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SessionPresenter extends BasePresenter implements SessionListener, MessageBus.Listener, app.capture.listener.OverlayHost {
    public final UserSessionApi session;
    public final Notifier notifier;
    public final MessageBus messageBus;
    public final ResourceHub resources;
    public final BitFlags throttle = new BitFlags(3, false);
    public final DeviceInfo settings2;
    public final Logger2 dialogs;
    /**
     * Set by requestLoad. Cleared by DelayedAction kind 0 when a load completes and by
     * StateCallback kind 2 when it fails.
     */
    public boolean busy2;
    /**
     * Zero means no action is selected; RecordCallback kind 0 toggles this value.
     */
    public int lastAction;
    public SessionPresenter(final ErrorView host, final UserSessionApi session, final ResourceStorage paths, final Logger2 dialogs, final NodeFactory groups, final MessageBus messageBus, final ResourceHub resources, final Notifier notifier, final AdsManager ads, final ItemRepository local, final Settings2 settings, final ProcessorFactory loader, final DeviceInfo settings2, final Reporter reporter)
    {
        super(host, paths, ads, groups, local, settings, loader, reporter);
        final MutableLiveData<Boolean> actionUrl = new MutableLiveData<Boolean>();
        this.session = session;
        this.messageBus = messageBus;
        this.resources = resources;
        this.notifier = notifier;
        this.dialogs = dialogs;
        this.settings2 = settings2;
        actionUrl.setValue(false);
        // navigator() returns this.session, which is why the session is assigned before this
        // check.
        if (this.navigator() != null) {
            this.navigator().fetchHistory(new PresenterAction(this, 0));
            this.navigator().fetchFeed(new ErrorHandler(this, 0));
        }
        // Each fetch gets its own callback kind. For example, notifications re-notify pending
        // properties through ChatCallback 3, and the tile result calls requestLoad(false) through
        // StateCallback 1.
        session.fetchNotifications(new ChatCallback(this, 3));
        session.fetchTrending(new StateCallback(this, 3));
        session.fetchPlaylist(new RecordCallback(this, 1));
        session.fetchQueue(new ChatCallback(this, 4));
        session.fetchStream(new ChatCallback(this, 0));
        session.fetchPage(new StateCallback(this, 0));
        session.fetchLatest(new RecordCallback(this, 0));
        session.fetchFeedItem(new ChatCallback(this, 1));
        session.fetchTile(new StateCallback(this, 1));
        messageBus.register(this);
    }
    
    public final void sendCommand(final int n) {
        // Without a usable session, a message is shown only if the session reports ready;
        // otherwise the command is dropped silently.
        if (!this.hasSession()) {
            if (this.session.isReady()) {
                final ErrorView errorView = this.host;
                if (errorView != null) {
                    errorView.show(2131953425);
                }
            }
            return;
        }
        final ContainerNode syncState = this.session.getSyncState();
        final MacroRecord session = this.session.getSession();
        // The factory builds action n against the current sync state and open macro, and the
        // result is added to the session.
        this.session.addHeaders(this.prefs.createAction(n, syncState, session));
    }
    
    public final void cancel() {
        this.session.setSelectedIndex(3);
    }
    
    /**
     * True only when the session is ready, has a request builder with a non-null label, and has at
     * least one active task.
     */
    public final boolean hasSession() {
        return this.session.isReady() && this.session.getRequestBuilder() != null && this.session.getRequestBuilder().label != null && !this.session.getActiveTasks().isEmpty();
    }
    
    /**
     * When the session is ready, the result matches hasSession(). When it is not ready, the result
     * is true at position 50, 65 or 57 with active tasks, or at position 53 regardless of tasks.
     * For example, not ready at position 53 with no tasks gives true.
     */
    public final boolean canStart() {
        boolean b = false;
        if (this.session.isReady()) {
            if (!this.session.getActiveTasks().isEmpty()) {
                boolean b2 = b;
                if (this.session.getRequestBuilder() != null) {
                    b2 = b;
                    if (this.session.getRequestBuilder().label != null) {
                        b2 = true;
                    }
                }
                return b2;
            }
            return false;
        }
        else if ((this.isState(50) || this.isState(65) || this.isState(57)) && !this.session.getActiveTasks().isEmpty()) {
            b = true;
        }
        return b || this.isState(53);
    }
    
    /**
     * When the session is ready, the result is true if the request builder has at least one entry.
     * When it is not ready, there must be active tasks and a position of 50, 65, 57, 59, 76, 70,
     * 73 or 77, or 55 with the session's language supported. For example, position 55 with an
     * unsupported language gives false.
     */
    public final boolean canSkip() {
        boolean b = false;
        if (this.session.isReady()) {
            boolean b2 = b;
            if (this.session.getRequestBuilder() != null) {
                final List<Action> actions = this.session.getRequestBuilder().entries;
                b2 = b;
                if (actions != null) {
                    b2 = b;
                    if (actions.size() > 0) {
                        b2 = true;
                    }
                }
            }
            return b2;
        }
        if (!this.session.getActiveTasks().isEmpty()) {
            boolean b3 = b;
            if (!this.isState(50)) {
                if (this.isState(65)) {
                    b3 = b;
                }
                else if (this.isState(57)) {
                    b3 = b;
                }
                else if (this.isState(59)) {
                    b3 = b;
                }
                else if (this.isState(76)) {
                    b3 = b;
                }
                else if (this.isState(70)) {
                    b3 = b;
                }
                else if (this.isState(73)) {
                    b3 = b;
                }
                else if (this.isState(77)) {
                    b3 = b;
                }
                else {
                    if (!this.isState(55)) {
                        return b3;
                    }
                    b3 = b;
                    if (!this.session.isSupported(this.session.getLanguage())) {
                        return b3;
                    }
                }
            }
            b3 = true;
            return b3;
        }
        return false;
    }
    
    public final boolean isState(final int n) {
        return this.session.getPosition() == n;
    }
    
    /**
     * Re-notifies seven bound properties. ChatCallback kind 3 and StateCallback's default kind
     * call this.
     */
    public final void clearPending() {
        this.notifyPropertyChanged(27);
        this.notifyPropertyChanged(35);
        this.notifyPropertyChanged(38);
        this.notifyPropertyChanged(125);
        this.notifyPropertyChanged(200);
        this.notifyPropertyChanged(201);
        this.notifyPropertyChanged(198);
    }
    
    /**
     * Skipped when no macro is open, or when a load is already running and b is false. busy2 is
     * set before subscribing, so a second call with b false returns early. DelayedAction 0
     * receives b on success and StateCallback 2 handles failure, and both clear busy2.
     */
    public final void requestLoad(final boolean b) {
        if (this.session.getSession() == null) {
            return;
        }
        if (this.busy2 && !b) {
            return;
        }
        this.busy2 = true;
        FlowUtils.subscribeAndObserve(new ActionTask(2, this), new DelayedAction(this, b, 0), new StateCallback(this, 2));
    }

    public final void release() {
        // Cancels subscribed work and any current cache task, then unregisters from the bus before
        // posting "RECE" to it, and finally clears the resource hub.
        disposables.cancelAll();
        this.busy = false;
        final ResourceCache currentTask = this.currentTask;
        if (currentTask != null) {
            currentTask.cancel();
        }
        final MessageBus messageBus = this.messageBus;
        messageBus.unregister(this);
        messageBus.post("RECE");
        this.resources.clear();
    }

    @Override
    public final void applyResult(final ConfigBundle config) {
        this.messageBus.post("RECE");
        final Map<String, GroupRecord> registry = config.registry;
        final UserSessionApi session = this.session;
        session.setInterceptors(registry);
    }
    
    @Override
    public final SessionApi navigator() {
        return this.session;
    }
    
    @Override
    public final boolean onMessage(final MessageBus.Message message) {
        // Returns false for any other tag and true for every "RECE" message.
        if (!Objects.equals(message.tag, "RECE")) {
            return false;
        }
        // A "RECE" message with no items or blank text only stops the session; nothing is saved.
        if (message.items == null || message.items.size() == 0 || Utils2.isBlank(message.text)) {
            this.session.stop();
            return true;
        }
        final DeviceInfo settings = this.settings2;
        // The group is sized to the device screen, using width x and height y.
        final GroupRecord create = GroupRecord.create(message.items, message.text, settings.getScreenSize().x, settings.getScreenSize().y);
        // PendingTask 0 saves the group under the macro's path, then DeferredTask 0 registers it
        // and adds a play action; on failure, ChatCallback 2 posts a message to the host. The
        // subscription is kept in disposables so that release() cancels it.
        final CallbackCompletableObserver subscribeAndObserve = FlowUtils.subscribeAndObserve(new PendingTask(this, 0, create), new DeferredTask(this, 0, create), new ChatCallback(this, 2));
        this.disposables.add(subscribeAndObserve);
        return true;
    }

    @Override
    public final void applyAutoOff() {
        this.session.disconnect();
    }
}
