package app.api2;

import app.capture.CallbackConsumer;
import app.capture.StateConsumer;
import app.codec.ResultItem;
import app.controller.Controller;
import app.controller.RetryController;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.parse.core.ErrorLog;
import app.parse.core.ExecutionListener;
import app.player.PlayerController;
import app.rx.CallbackMaybeObserver;
import app.screen.ErrorView;
import app.task.TaskDispatcher;
import app.ui.SwitchConsumer;
import app.util4.ThrowingConsumer;
import holder.Selection;

import android.util.Log;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The play mode's session. The play presenter loads the macro into the session's records
 * (PlayerController's setters); on top of them this holds the capture part of the macro file and
 * the play state that the play service, its retry scheduler and the overlay follow: 0 idle,
 * 1 playing, 2 paused, 3 ended. Playing runs the macro through the run controller the play graph
 * hands in (setRunner): the controller makes the script and runs it on a thread of its own, and
 * its run's events come back here on the main thread (ExecutionListener).
 */
public final class PlaybackSession extends PlayerController implements PlaybackApi, ExecutionListener {
    public static final int IDLE = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;
    public static final int ENDED = 3;

    public final PublishSubject<Integer> stateSubject = PublishSubject.create();
    public final PublishSubject<String> nameSubject = PublishSubject.create();
    public final PublishSubject<ResultItem> subscriptionSubject = PublishSubject.create();
    public final PublishSubject<Integer> positionSubject = PublishSubject.create();
    public final PublishSubject<Integer> bitrateSubject = PublishSubject.create();
    public final PublishSubject<Integer> volumeSubject = PublishSubject.create();
    public final PublishSubject<Boolean> shuffleSubject = PublishSubject.create();
    /** Tasks waiting for the macro's header to arrive (whenReady). */
    public final List<Runnable> readyTasks = new ArrayList<>();
    public int state = IDLE;
    public ResultItem subscription;
    public int position;
    public int bitrate;
    public int volumeLevel;
    public boolean shuffled;
    /** Runs the macro; null until the play graph hands it in. */
    public RetryController runner;
    /** Where a run's failure is told (the play service's channel). */
    public ErrorView messages;
    /** Why the last run failed; null when it ended well. */
    public String runError;

    /** Plays the session's macro with the controller; the run's events come to this session. */
    public void setRunner(RetryController runner, ErrorView messages) {
        this.runner = runner;
        this.messages = messages;
        runner.setState(this);
    }

    /** Moves to the state and tells its followers; a state it is in already is not told again. */
    public void setPlayState(int newState) {
        if (state != newState) {
            state = newState;
            stateSubject.onNext(newState);
        }
    }

    /** Follows a stream of the session; the observer goes with the session's others. */
    private <T> CallbackMaybeObserver follow(PublishSubject<T> subject, ThrowingConsumer consumer) {
        CallbackMaybeObserver observer = observe(subject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public int getRevision() {
        return state;
    }

    /**
     * Plays on from where it was; from a pause or a stop alike. Unlike the editing session's, the
     * observers of the records stay: the play presenter keeps following the macros it loads.
     */
    @Override
    public void resume() {
        int from = state;
        setPlayState(PLAYING);
        RetryController run = runner;
        if (run == null || from == PLAYING) {
            return;
        }
        if (from == PAUSED) {
            // The controller's pause clears the interpreter's hold, so the waiting script goes on.
            run.pause();
            return;
        }
        runError = null;
        // Making the script may read files and build much text: off the main thread.
        new Thread(() -> {
            Controller.Result result;
            try {
                result = run.retry();
            } catch (RuntimeException e) {
                result = Controller.Result.create(e.getMessage());
            }
            if (result.enabled) {
                // Runs the script from its start on the controller's thread.
                run.reset();
            } else {
                String message = result.message;
                handler.post(() -> endRun(message));
            }
        }).start();
    }

    /** A run that could not start or failed: the session is idle again and says why. */
    private void endRun(String message) {
        runError = message;
        if (message != null) {
            Log.w("PlaybackSession", message);
            if (messages != null) {
                messages.showMessage(message);
            }
        }
        if (state != ENDED) {
            setPlayState(IDLE);
        }
    }

    /** The play ends for good: the run is aborted and the play service closes with it. */
    @Override
    public void stop() {
        super.stop();
        if (runner != null) {
            runner.refresh();
        }
        setPlayState(ENDED);
    }

    /** Holds the play; only a playing session pauses. The script stops at its next step. */
    @Override
    public void pauseSync() {
        if (state == PLAYING) {
            setPlayState(PAUSED);
            if (runner != null) {
                runner.start2();
            }
        }
    }

    /** The run began. */
    @Override
    public void onError() {
        setPlayState(PLAYING);
    }

    /** The script holds at a pause. */
    @Override
    public void onPause() {
        if (state == PLAYING) {
            setPlayState(PAUSED);
        }
    }

    @Override
    public void onResume() {
        if (state == PAUSED) {
            setPlayState(PLAYING);
        }
    }

    /** The script ran to its end: the macro can be played again. */
    @Override
    public void onStep() {
        endRun(null);
    }

    /** The script failed. */
    @Override
    public void onBreakpoint(ErrorLog.ScriptError e) {
        endRun(e.getMessage());
    }

    /** The run was aborted (stopped). */
    @Override
    public void onFinish() {
        endRun(null);
    }

    @Override
    public void togglePlayback() {
        if (state == PLAYING) {
            pauseSync();
        } else {
            resume();
        }
    }

    @Override
    public ResultItem getSubscription() {
        return subscription;
    }

    @Override
    public void setSubscription(ResultItem subscription) {
        this.subscription = subscription;
        if (subscription != null) {
            subscriptionSubject.onNext(subscription);
        }
    }

    /** The script entries come with the capture part of the same file. */
    @Override
    public ResultItem getResult() {
        return subscription;
    }

    @Override
    public MacroRecord getRecord() {
        return getSession();
    }

    /** The mode is the level the macro file's header gives (0 a script, 1 a condition query). */
    @Override
    public boolean isMode(int mode) {
        return getSettings() != null && getSettings().getLevel() == mode;
    }

    /** The macro's name goes to the callback for each macro the session takes, and at once for the one it holds. */
    @Override
    public void setCallback(app.capture2.CallbackDispatcher callback) {
        MacroRecord record = getSession();
        if (record != null && record.getMacroName() != null) {
            try {
                callback.accept(record.getMacroName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        follow(nameSubject, callback);
    }

    @Override
    public void setFormatter(Selection selection) {
        super.setFormatter(selection);
        MacroRecord record = selection.range;
        if (record != null && record.getMacroName() != null) {
            nameSubject.onNext(record.getMacroName());
        }
    }

    /** A header makes the session ready: the tasks waiting for it run, each once. */
    @Override
    public void applySettings(AccountRecord settings) {
        super.applySettings(settings);
        if (settings != null && !readyTasks.isEmpty()) {
            List<Runnable> tasks = new ArrayList<>(readyTasks);
            readyTasks.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    @Override
    public void whenReady(Runnable task) {
        if (getSettings() != null) {
            task.run();
        } else {
            readyTasks.add(task);
        }
    }

    @Override
    public CallbackMaybeObserver fetchTrackList(ThrowingConsumer callback) {
        return follow(stateSubject, callback);
    }

    @Override
    public void registerCallback(ThrowingConsumer callback) {
        follow(stateSubject, callback);
    }

    @Override
    public void addListener(ThrowingConsumer listener) {
        follow(stateSubject, listener);
    }

    /** Nothing hears the session any more and nothing waits for it; it is idle again. */
    @Override
    public void disconnect() {
        if (runner != null && state != IDLE) {
            runner.refresh();
        }
        disposables.clear();
        readyTasks.clear();
        state = IDLE;
    }

    @Override
    public CallbackMaybeObserver fetchDownloads(StateConsumer callback) {
        return follow(subscriptionSubject, callback);
    }

    /** Moves to an entry of the macro; it never goes before the first. */
    @Override
    public void seekTo(int positionMs) {
        position = Math.max(0, positionMs);
        positionSubject.onNext(position);
    }

    @Override
    public void skipNext() {
        seekTo(position + 1);
    }

    @Override
    public void skipPrevious() {
        seekTo(position - 1);
    }

    @Override
    public CallbackMaybeObserver fetchChapters(CallbackConsumer callback) {
        return follow(positionSubject, callback);
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
        bitrateSubject.onNext(bitrate);
    }

    /** The play panel's commands (1 resume, 2 pause, 3 stop) come through setBitrate to the presenter. */
    @Override
    public CallbackMaybeObserver submitDownload(TaskDispatcher request) {
        return follow(bitrateSubject, request);
    }

    @Override
    public void setVolumeLevel(int level) {
        volumeLevel = level;
        volumeSubject.onNext(level);
    }

    @Override
    public CallbackMaybeObserver loadArtwork(app.core.CallbackDispatcher callback) {
        return follow(volumeSubject, callback);
    }

    /** Turns the shuffled order on or off. */
    @Override
    public void shuffle() {
        shuffled = !shuffled;
        shuffleSubject.onNext(shuffled);
    }

    @Override
    public CallbackMaybeObserver fetchLyrics(SwitchConsumer callback) {
        return follow(shuffleSubject, callback);
    }
}
