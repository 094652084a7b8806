package app.api2;

import app.ads.ActionList;

import app.ads.FileHeader;

import app.ads.PlaybackSettings;

import app.attributes.ResultBundle;

import app.check.ScreenStack;

import app.config2.AppConfig;

import app.config2.EmptyAppConfig;

import app.core.ActionDispatcher;

import app.core.CallbackDispatcher;

import app.detail.ResultConsumer;

import app.model4.MacroRecord;

import app.model8.AccountRecord;

import app.model8.ScriptRecord;

import app.model8.SettingsRecord;

import app.model8.TextRecord;

import app.model8.VersionRecord;

import app.rx.CallbackMaybeObserver;

import app.task.TaskDispatcher;

import app.tracking.MetricsFactory;

import app.util4.ThrowingConsumer;

import app.window.IntentExtras;

import holder.Selection;

import section.SectionCallback;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base API for an active session, supporting data fetching,
 * display control and configuration.
 *
 * <p>Extends {@link AccountState} to inherit account and cache access methods.
 */
public interface SessionApi extends AccountState {

    // --- Data fetching by category ---

    /** Fetch the user's profile (async). */
    CallbackMaybeObserver fetchProfile(ThrowingConsumer callback);

    /** Apply a configuration action list to this session. */
    void applyConfig(ActionList config);

    /** Fetch the main content feed (async). */
    CallbackMaybeObserver fetchFeed(ThrowingConsumer callback);

    /** Returns the configured retry count. */
    int getRetryCount();

    /** Fetch search results (async). */
    CallbackMaybeObserver fetchSearch(ThrowingConsumer callback);

    /** Set the timeout for requests. */
    void setTimeoutMillis(int timeoutMillis);

    /** Fetch the user's favorites list (async). */
    CallbackMaybeObserver fetchFavorites(ThrowingConsumer callback);

    /** Fetch the user's history (async). */
    CallbackMaybeObserver fetchHistory(ThrowingConsumer callback);

    /** Returns the current account record for this session. */
    AccountRecord getSettings();

    /** Returns the current display mode setting. */
    PlaybackSettings getDisplayMode();

    /** Register a listener for result callbacks. */
    void registerListener(TextRecord listener);

    /** Apply a filter to the session. */
    void setFilter(IntentExtras filter);

    /** Returns the current item count. */
    int getCount();

    /** Set the display mode. */
    void setDisplayMode(PlaybackSettings mode);

    /** Enable or disable this session. */
    void setEnabled(boolean enabled);

    /** Set the page size. */
    void setPageSize(int pageSize);

    /** Returns the current action list of this session. */
    ActionList getCallback();

    /** Fetch recently accessed items (async). */
    CallbackMaybeObserver fetchRecent(ThrowingConsumer callback);

    /** Fetch popular items (async). */
    CallbackMaybeObserver fetchPopular(ThrowingConsumer callback);

    /** Register a store observer. */
    void addObserver(SettingsRecord observer);

    /** Set the renderer for this session. */
    void setRenderer(AppConfig renderer);

    /** Fetch remote content asynchronously. */
    CallbackMaybeObserver fetchRemote(ThrowingConsumer callback);

    /** Request a data refresh. */
    void refresh();

    /** Returns the current macro record. */
    MacroRecord getSession();

    // --- Image and display ---

    /** Load an image (async). */
    CallbackMaybeObserver loadImage(CallbackDispatcher callback);

    /** Send a task request (async). */
    CallbackMaybeObserver sendRequest(TaskDispatcher request);

    /** Clear the session's local data cache. */
    void clearCache();

    /** Set the presenter for this session. */
    void setPresenter(FileHeader presenter);

    /** Set the adapter for this session. */
    void setAdapter(EmptyAppConfig adapter);

    /** Returns the current position. */
    int getPosition();

    /** Returns the currently registered listener. */
    TextRecord getListener();

    /** Fetch comments on the current content (async). */
    CallbackMaybeObserver fetchComments(ThrowingConsumer callback);

    /** Returns true if the item at the given position is visible. */
    boolean isItemVisible(int position);

    /** Returns the current script configuration record. */
    ScriptRecord getConfiguration();

    /** Subscribe a screen stack observer. */
    void subscribe(ScreenStack subscriber);

    /** Submit a task request (async). */
    CallbackMaybeObserver submitRequest(TaskDispatcher request);

    /** Fetch trending items (async). */
    CallbackMaybeObserver fetchTrending(ThrowingConsumer callback);

    /** Set the index of the currently selected item. */
    void setSelectedIndex(int index);

    /** Reset the session to its initial state. */
    void reset();

    /** Returns the current version record. */
    VersionRecord getState();

    /** Bind this session to a subscription. */
    void bindView(Disposable view);

    /** Release resources held by this session. */
    void release();

    /** Returns the current offset. */
    int getOffset();

    /** Set the offset. */
    void setOffset(int offset);

    /** Load data for a requested section (async). */
    CallbackMaybeObserver loadSection(SectionCallback callback);

    /** Load a thumbnail (async). */
    CallbackMaybeObserver loadThumbnail(ActionDispatcher callback);

    /** Returns the jobs part of the session's macro file (null until one is set). */
    AppConfig getConfig();

    /** Dispatch a request (async). */
    CallbackMaybeObserver dispatchRequest(TaskDispatcher request);

    /** Load data for the given result consumer (async). */
    CallbackMaybeObserver loadUrl(ResultConsumer resultConsumer);

    /** Load an avatar (async). */
    CallbackMaybeObserver loadAvatar(ActionDispatcher callback);

    /** Set the maximum number of items to fetch per request. */
    void setMaxItems(int maxItems);

    /** Apply updated settings to this session. */
    void applySettings(AccountRecord settings);

    /** Stop any in-progress playback. */
    void stop();

    /** Close the session. */
    void close();

    /** Returns the current presenter state. */
    FileHeader getPresenterState();

    /** Set the query string. */
    void setQuery(String query);

    /** Returns the number of pages fetched so far. */
    int getPageCount();

    /** Returns the total number of items. */
    int getTotalCount();

    /** Set the version record. */
    void setState(VersionRecord state);

    /** Set the result handler bundle. */
    void setResultHandler(ResultBundle bundle);

    /** Fetch the next page of results (async). */
    CallbackMaybeObserver fetchNext(ThrowingConsumer callback);

    /** Load a preview (async). */
    CallbackMaybeObserver loadPreview(ActionDispatcher callback);

    /** Set the current page number. */
    void setPage(int page);

    /** Fetch the latest items (async). */
    CallbackMaybeObserver fetchLatest(ThrowingConsumer callback);

    /** Returns the base URL. */
    String getBaseUrl();

    /** Set the selection used for rendering. */
    void setFormatter(Selection formatter);

    /** Set the metrics factory for this session. */
    void setAnalytics(MetricsFactory tracker);

    /** Set the locale. */
    void setLocale(String locale);

    /** Set the script record. */
    void setHeaders(ScriptRecord headers);

    /** Returns the settings record of this session. */
    SettingsRecord getStore();

    /** Invalidate the current session data. */
    void invalidate();

    /** Set the token used for authentication. */
    void setToken(String token);

    /** Fetch suggestions (async). */
    CallbackMaybeObserver fetchSuggestions(ThrowingConsumer callback);

    /** Resume after a stop or pause. */
    void resume();
}
