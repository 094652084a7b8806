package app.api2;

import app.action.Action;

import app.action.DeclareVariableAction;

import app.action.FunctionAction;

import app.action.ResourceAction;

import app.attributes.ArgumentRecord;

import app.core.ActionDispatcher;

import app.core.CallbackDispatcher;

import app.detail.ResultConsumer;

import app.editor.ChatCallback;

import app.editor.RecordCallback;

import app.editor.Resolver;

import app.editor.StateCallback;

import model.CountedLabeledItems;

import app.model8.GroupRecord;

import app.overlay3.OverlayLayoutHandler;

import app.overlay3.OverlayResetHandler;

import app.query.builder.ModelPair;

import app.rx.CallbackMaybeObserver;

import app.settings.model.AliasSetting;

import app.store.Group2;

import app.task.TaskDispatcher;

import app.ui2.ConsumerAdapter;

import app.ui2.StateConsumer;

import app.util4.ThrowingConsumer;

import app.model5.ValueAction;

import formelement.BaseElement;

import app.node.ActionFile;

import app.node.ContainerNode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Extended account interface adding request building, account management
 * and session lifecycle methods to {@link SessionApi}.
 */
public interface UserSessionApi extends SessionApi {

    // ---- Request building ----

    /**
     * Execute a batch of actions.
     *
     * @param actions the actions to execute
     */
    void sendBatch(Action... actions);

    /**
     * Returns the request builder items.
     *
     * @return the request builder items
     */
    CountedLabeledItems getRequestBuilder();

    /**
     * Fetch the banner content.
     *
     * @param callback the callback to receive banner data
     * @return a maybe observer for monitoring completion
     */
    CallbackMaybeObserver fetchBanner(CallbackDispatcher callback);

    // ---- Storage ----

    /** Clear the session. */
    void clearSession();

    /** End the current account session. */
    void endSession();

    /** Update the favorites list with new items. */
    void updateFavorites(ArrayList items);

    /** Set the current user's identifier. */
    void setUserId(String userId);

    /** Sign out the current user session. */
    void signOut();

    // ---- Requests ----

    /** Find the function action with the given name. */
    FunctionAction findCookie(String name);

    /** Returns the user's language setting. */
    String getLanguage();

    /** Returns the current version identifier. */
    String getVersion();

    /** Flush pending updates. */
    void flush();

    /** Replace the filter set with the given items. */
    void replaceFilters(ArrayList filters);

    /** Enable or disable debug mode. */
    void setDebug(boolean enabled);

    /** Fetch notifications (async). */
    CallbackMaybeObserver fetchNotifications(ThrowingConsumer callback);

    /** Returns the current synchronization state. */
    ContainerNode getSyncState();

    /** Fetch items by filter (async). */
    CallbackMaybeObserver fetchByFilter(StateConsumer callback);

    /** Set the retry limit. */
    void setRetryLimit(int retryLimit);

    /** Start the synchronization process. */
    void startSync();

    /** Fetch a single feed item (async). */
    CallbackMaybeObserver fetchFeedItem(ChatCallback callback);

    /** Returns true if currently online. */
    boolean isOnline();

    /** Send an event (async). */
    CallbackMaybeObserver sendEvent(OverlayResetHandler event);

    /** Load data for the given result consumer (async). */
    CallbackMaybeObserver loadFromUrl(ResultConsumer callback);

    /** Fetch a tile (async). */
    CallbackMaybeObserver fetchTile(StateCallback callback);

    /** Retrieve a named provider. */
    Group2 getProvider(String store);

    /** Fetch a single record (async). */
    CallbackMaybeObserver fetchRecord(ConsumerAdapter callback);

    /** Register a new binding. */
    void registerFactory(ArgumentRecord binding);

    /** Pause the current session. */
    void pause();

    /** Restart the current session. */
    void restart();

    /** Returns the alias setting for the given service name. */
    AliasSetting findService(String service);

    /** Fetch items from the stream (async). */
    CallbackMaybeObserver fetchStream(ThrowingConsumer callback);

    /** Fetch items from the queue (async). */
    CallbackMaybeObserver fetchQueue(ThrowingConsumer callback);

    /** Returns the list of pending actions. */
    List<Action> getPendingTasks();

    /** Returns the list of active actions. */
    List<Action> getActiveTasks();

    /** Returns the element for the given type. */
    BaseElement findSource(String type);

    /** Load an asset (async). */
    CallbackMaybeObserver loadAsset(ActionDispatcher callback);

    /** Append new items to the existing result set. */
    void appendItems(ArrayList items);

    /** Returns the action file for the given key. */
    ActionFile getCacheEntry(String s);

    /** Returns the value action for the given key. */
    ValueAction findMetadata(String s);

    /** Set the running state flag. */
    void setRunning(boolean running);

    /** Set the retry delay. */
    void setRetryDelay(int retryDelay);

    /** Fetch related content (async). */
    CallbackMaybeObserver fetchRelated(ThrowingConsumer callback);

    /** Set the active interceptor group. */
    void setInterceptor(GroupRecord interceptor);

    /** Flush the request queue. */
    void flushQueue();

    /** Connect to the service. */
    void connect();

    /**
     * Add a resource action.
     *
     * @param cookie the resource action to add
     */
    void addCookie(ResourceAction cookie);

    /** Disconnect from the service. */
    void disconnect();

    /** The edit overlay's floating button was tapped: the panel opens or closes, or the top screen closes. */
    void toggleState();

    /** Follows the editing session's end (setSelectedIndex(3)): the edit service ends with it. */
    void addListener(ThrowingConsumer listener);

    /** Hands the editor's current mode (0 idle, 1 a save running, 2 it ended) to the callback, then each change. */
    void whenReady(ThrowingConsumer callback);

    /** Fetch the playlist (async). */
    CallbackMaybeObserver fetchPlaylist(RecordCallback callback);

    /** Retry the last operation. */
    void retry();

    /** Build a string from the two given inputs. */
    String buildUrl(String path, String params);

    /** Load an icon (async). */
    CallbackMaybeObserver loadIcon(ActionDispatcher callback);

    /** Track an event (async). */
    CallbackMaybeObserver trackEvent(OverlayLayoutHandler event);

    /** Returns the resource action registered under the given name. */
    ResourceAction getCookieJar(String name);

    /** Look up a resource action for the given key and flags. */
    ResourceAction lookupCookies(String key, EnumSet flags);

    /** Returns true if the session is connected. */
    boolean isConnected();

    /** Fetch all available content items (async). */
    CallbackMaybeObserver fetchAll(ThrowingConsumer callback);

    /** Set the interceptor chain. */
    void setInterceptorChain(ModelPair chain);

    /** Returns the default provider. */
    Group2 getDefaultProvider();

    /** Add a header action. */
    void addHeader(Action header);

    /** Add header actions from the given configuration. */
    void addHeaders(Action config);

    /** Submit a batch task (async). */
    CallbackMaybeObserver submitBatch(TaskDispatcher request);

    /** Returns true if the given feature is supported. */
    boolean isSupported(String feature);

    /** Flush the log. */
    void flushLog();

    /** Fetch a page of data (async). */
    CallbackMaybeObserver fetchPage(ThrowingConsumer callback);

    /** Returns true if the session is ready. */
    boolean isReady();

    /** Fetch items by key (async). */
    CallbackMaybeObserver fetchByKey(StateConsumer callback);

    /** Set the API key. */
    void setApiKey(String apiKey);

    /**
     * Remove the given header actions.
     *
     * @param keysToRemove the actions to remove
     */
    void removeHeaders(Action... keysToRemove);

    /** Returns the current session resolver. */
    Resolver getSessionState();

    /** Returns the container node for the given category name. */
    ContainerNode getCacheFor(String category);

    /** Send a single request (async). */
    CallbackMaybeObserver sendOnce(TaskDispatcher request);

    /** Set all interceptor groups from a map of name to group record. */
    void setInterceptors(Map<String, GroupRecord> interceptors);

    /** Start the session. */
    void start();

    /** Returns the declare-variable action for the given URL. */
    DeclareVariableAction openSocket(String url);

    /** Enable or disable verbose mode. */
    void setVerbose(boolean verbose);

    /** Cancel all pending and active tasks. */
    void cancelAll();

    /** Retrieve an interceptor group by name. */
    GroupRecord getInterceptor(String name);

    /** Execute a request (async). */
    CallbackMaybeObserver executeRequest(TaskDispatcher request);

    /**
     * Add multiple resource actions.
     *
     * @param cookies the resource actions to add
     */
    void addCookies(ResourceAction... cookies);

    /** Fetch with the given settings (async). */
    CallbackMaybeObserver fetchWithSettings(OverlayResetHandler config);

    /** Set the user agent. */
    void setUserAgent(String agent);

    /** Returns the last status code. */
    int getStatusCode();
}
