/*
 * Starts a session for an account. connect first checks whether the account's config has job or
 * update entries matching TextFormatter(8). Without a match it runs the start listener and
 * subscribes right away. With a match it builds a MemoryCachedFetchTask keyed by the account's
 * public key and subscribes when that task completes. activeRequest holds the one fetch in flight;
 * a second connect while it runs is ignored, and SessionCallback.subscribe cancels and clears it.
 */
package app.ui2;

import java.util.Objects;

import app.actions.ActionConsumer;
import app.api2.AccountState;
import app.attributes.FlowUtils;
import app.billing.ui.EditTextDelegate;
import app.config2.AppConfig;
import app.controller.Controller;
import app.core.CallbackDispatcher;
import app.data.Callback;
import app.data.DeviceInfo;
import app.data.Provider;
import app.loader.ImageLoadTask;
import app.loader2.MemoryCachedFetchTask;
import app.loader2.ProcessorFactory;
import app.loader2.ResultCache;
import app.model4.MacroRecord;
import app.player.ClickAction;
import app.rx.CallbackConsumerObserver;
import app.store.GroupList;
import app.store.StyleList;
import app.task.TaskDispatcher;
import app.tracking.TrackerSettings;
import app.util2.NodeUtils;
import view.TextFormatter;

public final class SessionLauncher {
    public final ProcessorFactory services;
    public final DeviceInfo sessionContext;
    public CallbackConsumerObserver subscription;
    public RunnableAdapter startListener;
    public MemoryCachedFetchTask activeRequest;
    public Runnable timeoutTask;
    public Callback<String> tokenCallback;
    public Callback<Controller.Result> resultCallback;

    public SessionLauncher(ProcessorFactory content, DeviceInfo data) {
        this.services = content;
        this.sessionContext = data;
    }

    public void connect(AccountState auth, Provider<Controller.Result> callback) {
        // Nothing happens without an account key; on the fetch path the same key supplies the
        // payload.
        if (auth.getAuthState().key == null) {
            return;
        }

        AppConfig config = auth.getAuthState().styleSpec;
        boolean isMigrating = false;
        if (config != null) {
            GroupList jobs = config.getJobList();
            // The update list is checked only when the job list has no match; a match in either
            // sets isMigrating.
            boolean noBlockedJobs = (jobs == null) || !NodeUtils.containsMatch(jobs, new TextFormatter(8), false);
            if (!noBlockedJobs) {
                isMigrating = true;
            } else {
                StyleList styles = config.getUpdateList();
                if (styles != null && NodeUtils.containsMatch(styles, new TextFormatter(8), false)) {
                    isMigrating = true;
                }
            }
        }

        if (!isMigrating) {
            if (this.startListener != null) {
                this.startListener.run();
            }
            // No fetch is made here: a SessionCallback with a null request subscribes immediately.
            new SessionCallback(this, null, callback).subscribe();
            return;
        }

        byte[] publicKey = auth.getAuthState().key.toBytes();
        // A key that serializes to null stops the method before any listener runs.
        if (publicKey == null) {
            return;
        }

        // An unfinished fetch means a connect is already under way, so duplicate calls return. A
        // finished fetch is cancelled and dropped before a new one starts.
        if (this.activeRequest != null && !this.activeRequest.finished) {
            return;
        }
        if (this.activeRequest != null) {
            this.activeRequest.cancel();
            this.activeRequest = null;
        }
        if (this.startListener != null) {
            this.startListener.run();
        }

        ResultCache apiClient = auth.getStorage();
        MacroRecord macros = auth.getAuthState().config;
        // The account config must be present, or requireNonNull throws NullPointerException.
        Objects.requireNonNull(macros);

        MemoryCachedFetchTask songList = new MemoryCachedFetchTask(
                this.services.dataSource,
                this.services.config,
                this.services.clock,
                this.services.settings,
                this.services.session,
                this.services.taskMap,
                this.services.context,
                this.services.events,
                this.services.pager,
                macros,
                apiClient
        );
        // The fetch carries the key bytes with both migrating and keyBased set. Its completion
        // callback is a SessionCallback bound to this fetch, so it can cancel it.
        songList.payload = publicKey;
        songList.migrating = true;
        songList.keyBased = true;
        songList.completionCallback = new SessionCallback(this, songList, callback);
        songList.clickAction = new ClickAction(16, this);
        songList.panelClickListener = new PanelClickListener(this, songList, callback);
        songList.editTextDelegate = new EditTextDelegate(this.sessionContext, new ActionConsumer(8, this));

        // Stored before start, so a second connect sees the fetch as in flight.
        this.activeRequest = songList;
        songList.start();
    }

    public static final class SessionCallback implements Callback {
        public final SessionLauncher owner;
        public final Provider<Controller.Result> callback;
        public final MemoryCachedFetchTask request;

        public SessionCallback(SessionLauncher controller, MemoryCachedFetchTask request, Provider<Controller.Result> callback) {
            this.owner = controller;
            this.callback = callback;
            this.request = request;
        }

        /**
         * The result is cast to TrackerSettings, so any other type throws ClassCastException
         * before subscribing.
         */
        @Override
        public void accept(Object result) {
            TrackerSettings settings = (TrackerSettings) result;
            subscribe();
        }

        /**
         * Stores the new subscription on the launcher, then cancels this callback's own request
         * and the launcher's activeRequest. When the fetch path created this callback, both point
         * to the same task. Clearing the launcher field lets the next connect start fresh.
         */
        public final void subscribe() {
            this.owner.subscription = FlowUtils.runAsync(
                    new ImageLoadTask(1, this),
                    new TaskDispatcher(11, this.owner),
                    new CallbackDispatcher(9, this)
            );
            if (this.request != null) {
                this.request.cancel();
            }
            if (this.owner.activeRequest != null) {
                this.owner.activeRequest.cancel();
                this.owner.activeRequest = null;
            }
        }
    }
}
