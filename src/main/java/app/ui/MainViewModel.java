package app.ui;

import androidx.lifecycle.MutableLiveData;

import app.api2.PlaybackApi;
import app.api2.SessionApi;
import app.core.ActionDispatcher;
import app.capture.listener.Reporter;
import app.capture.listener.ScreenListener;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.loader2.ResponseLoader;
import app.loader3.AdsManager;
import app.nodes.NodeFactory;
import app.player.BasePresenter;
import app.player.ErrorHandler;
import app.player.PresenterAction;
import app.prefs2.Settings2;
import app.screen.ErrorView;
import app.task.TaskDispatcher;
import data.repository.ItemRepository;
import holder.ConfigBundle;

/**
 * The play-mode presenter (the play panel's item). Like the edit-mode presenter it loads the macro
 * the service was started for ("EMI", PresenterAction kind 0) and hands the result to the playback
 * session; the panel's controls then drive the session through it (TaskDispatcher kind 3: 1
 * resumes, 2 pauses, 3 stops, as the panel hands them to the session's command stream), and shown
 * tells whether the panel's controls are out (ActionDispatcher kind 5 on the session's panel
 * state, which the panel's handle toggles: 2 shows, 1 hides).
 */
public final class MainViewModel extends BasePresenter implements ScreenListener {
    public final PlaybackApi session;
    public final MutableLiveData<Boolean> shown = new MutableLiveData<>(Boolean.FALSE);
    /** The macro's settings as the last load handed them in; null before the first load. */
    public ConfigBundle loaded;

    public MainViewModel(final ErrorView host, final PlaybackApi session, final ResourceStorage paths,
            final AdsManager ads, final NodeFactory groups, final ItemRepository local, final Settings2 settings,
            final ProcessorFactory loader, final Reporter reporter) {
        super(host, paths, ads, groups, local, settings, loader, reporter);
        this.session = session;
        session.fetchHistory(new PresenterAction(this, 0));
        session.fetchFeed(new ErrorHandler(this, 0));
        session.submitDownload(new TaskDispatcher(3, this));
        session.fetchRemote(new ActionDispatcher(5, this));
    }

    /** Plays on; from the start when restart is set. */
    public final void resume(final boolean restart) {
        if (restart) {
            session.reset();
        }
        session.resume();
    }

    public final void pause() {
        session.pauseSync();
    }

    public final void stop() {
        session.stop();
    }

    /** The panel reads its state again. */
    @Override
    public final void tick() {
        notifyChange();
    }

    /** The service ends: loads in flight are dropped. */
    public final void shutdown() {
        disposables.dispose();
        busy = false;
        final ResponseLoader task = currentTask;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public final void applyResult(final ConfigBundle result) {
        this.loaded = result;
        session.setSubscription(result.client);
        notifyChange();
    }

    /** The screen-off setting asks for the session to end when the screen goes off. */
    @Override
    public final void applyAutoOff() {
        session.stop();
    }

    @Override
    public final SessionApi navigator() {
        return session;
    }
}
