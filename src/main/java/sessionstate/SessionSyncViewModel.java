/*
 * Decides what a refresh of the session state does. A first-run session gets a status event, a
 * session whose terms are neither accepted nor versioned starts a background fetch, and any other
 * session gets a success event. The inherited paused flag works as a busy marker: resume sets it
 * when the fetch starts, pause or onStop clears it, and refresh does nothing while it is set.
 * onStop also disposes the running fetch.
 */
package sessionstate;

import app.actions.StringSetter;
import app.api.ContentStore;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.prefs.AppPrefs;
import app.factory.SyncStateHandler;
import app.fileutil.ResourceStorage;
import app.loader3.AdsManager;
import app.rx.CallbackConsumerObserver;
import app.task.FetchTask;

import androidx.lifecycle.MutableLiveData;

import app.attributes.FlowUtils;
import app.capture2.CallbackDispatcher;

public final class SessionSyncViewModel extends BaseViewModel {

    public final ContentStore tokenStore;
    public final AppPrefs session;
    public final AdsManager cache;
    public final ResourceStorage config;

    public final MutableLiveData<CaptureEvent<Boolean>> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> successLiveData = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> errorLiveData = new MutableLiveData<>();

    public String pendingTag;
    public boolean isLoading;
    public boolean isSyncing;

    public CallbackConsumerObserver loadJob;

    public SessionSyncViewModel(
            AppConfig appConfig,
            ContentStore tokenStore,
            AppPrefs session,
            AdsManager cache,
            ResourceStorage config
    ) {
        super(appConfig);
        this.tokenStore = tokenStore;
        this.session = session;
        this.cache = cache;
        this.config = config;

        alertBuilder.messageCallback = new StringSetter(9, this);
    }

    @Override
    public final void onStop() {
        paused = false;

        CallbackConsumerObserver job = loadJob;
        if (job != null) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(job);
        }
    }

    @Override
    public final void resume() {
        paused = true;
        // Property ids 219 and 2 are notified on both resume and pause so that bound views re-read
        // the state.
        notifyPropertyChanged(219);
        notifyPropertyChanged(2);
    }

    @Override
    public final void pause() {
        paused = false;
        notifyPropertyChanged(219);
        notifyPropertyChanged(2);
    }

    public final void refresh() {
        // Because resume sets paused, a second refresh during a running fetch returns without
        // starting another one.
        if (!paused) {
            if (session.isFirstCt()) {
                statusLiveData.setValue(CaptureEvent.empty());
                return;
            }
            // Terms that are not accepted together with a terms version of -1 is the only case
            // that starts a fetch.
            if (!session.isTermsAccepted() && session.getTermsVersion() == -1) {
                isLoading = true;
                resume();
                // The job is kept so onStop can dispose it.
                loadJob = FlowUtils.runAsync(
                        new FetchTask(4, this),
                        new CallbackDispatcher(9, this),
                        new SyncStateHandler(10, this)
                );
            } else {
                successLiveData.setValue(CaptureEvent.empty());
            }
        }
    }
}
