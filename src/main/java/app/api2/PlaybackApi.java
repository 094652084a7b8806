package app.api2;

import app.capture.CallbackConsumer;

import app.capture.StateConsumer;

import app.codec.ResultItem;

import app.model4.MacroRecord;

import app.core.CallbackDispatcher;

import app.rx.CallbackMaybeObserver;

import app.task.TaskDispatcher;

import app.ui.SwitchConsumer;

import app.util4.ThrowingConsumer;

/**
 * Playback session interface extending {@link SessionApi} with media control,
 * track navigation and subscription operations.
 */
public interface PlaybackApi extends SessionApi {

    /** Returns the current revision counter. */
    int getRevision();

    /** Pause synchronization. */
    void pauseSync();

    /** Returns the active subscription. */
    ResultItem getSubscription();

    /** Set the bitrate. */
    void setBitrate(int bitrate);

    /** Set the volume level. */
    void setVolumeLevel(int level);

    /** Skip to the next track. */
    void skipNext();

    /** Skip to the previous track. */
    void skipPrevious();

    /** Fetch the track list (async). */
    CallbackMaybeObserver fetchTrackList(ThrowingConsumer callback);

    /** Set the active subscription. */
    void setSubscription(ResultItem subscription);

    /** Fetch the download state (async). */
    CallbackMaybeObserver fetchDownloads(StateConsumer callback);

    /** Returns the current bitrate. */
    int getBitrate();

    /** Submit a download request (async). */
    CallbackMaybeObserver submitDownload(TaskDispatcher request);

    /** Load the artwork (async). */
    CallbackMaybeObserver loadArtwork(CallbackDispatcher callback);

    /** Shuffle the playlist order. */
    void shuffle();

    /** Fetch lyrics (async). */
    CallbackMaybeObserver fetchLyrics(SwitchConsumer callback);

    /** Seek to the specified position. */
    void seekTo(int positionMs);

    /** Fetch the chapter list (async). */
    CallbackMaybeObserver fetchChapters(CallbackConsumer callback);

    /** Toggle between play and pause. */
    void togglePlayback();

    /** Sets the callback the session hands its search text to. */
    void setCallback(app.capture2.CallbackDispatcher callback);

    /** Returns the macro record being played, or null. */
    MacroRecord getRecord();

    /** Returns the loaded result of the record (its script entries), or null. */
    ResultItem getResult();

    /** Whether the session plays in the given mode: 0 the script, 1 the condition query. */
    boolean isMode(int mode);

    /** Hands each status change of the session to the callback. */
    void registerCallback(ThrowingConsumer callback);

    /** Registers a listener of the playback state, an Integer (3: playback ended). */
    void addListener(ThrowingConsumer listener);

    /** Runs the task once the playback session is ready. */
    void whenReady(Runnable task);

    /** Folds the play panel's controls in or brings them out (panel state 1 and 2). */
    void toggleState();

    /** Ends the session; the play service drops it afterwards. */
    void disconnect();
}
