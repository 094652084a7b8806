/*
 * Holds one playback session's state and republishes changes on RxJava PublishSubjects. Most
 * setters store a value in a field or in the shared SettingsHolder and then emit it. The fetch and
 * load methods pass a caller's consumer to observe, register the returned handle in disposables
 * and return it. bindView drops one handle and resume drops all of them. A PublishSubject keeps no
 * last value, so a late subscriber sees only later emissions and must read current state through
 * the getters.
 */
package app.player;

import app.ads.ActionList;
import app.ads.FileHeader;
import app.ads.PlaybackSettings;
import app.api2.SessionApi;
import app.attributes.ResultBundle;
import app.check.ScreenStack;
import app.config2.AppConfig;
import app.config2.EmptyAppConfig;
import app.core.ActionDispatcher;
import app.detail.ResultConsumer;
import app.loader2.ResultCache;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;
import app.rx.CallbackMaybeObserver;
import app.util4.ThrowingConsumer;
import app.window.IntentExtras;
import app.core.CallbackDispatcher;
import app.task.TaskDispatcher;
import app.tracking.MetricsFactory;
import holder.Selection;
import section.SectionCallback;
import app.badge.SettingsHolder;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class PlayerController implements SessionApi {
    /**
     * Written by setPage, which emits it, and by setMaxItems, which does not; clearCache and close
     * emit whatever it holds at that moment, 0 before either setter runs.
     */
    public int currentPage;
    public String query;
    /**
     * Set to a non-null value at most once by setAccountName and read back by getAccountName.
     */
    public String sessionId;
    public MetricsFactory listener;
    public ScreenStack callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds every handle returned by the fetch and load methods; bindView removes one and resume
     * clears all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * None of these subjects replay, so a value emitted before a consumer subscribes never reaches
     * it. RxJava 3 subjects reject a null onNext with a NullPointerException, so the setters emit
     * only non-null records or substitute text.
     */
    public final PublishSubject<Integer> levelSubject = PublishSubject.create();
    public final PublishSubject<Integer> pageSubject = PublishSubject.create();
    public final PublishSubject<Integer> selectedIndexSubject = PublishSubject.create();
    public final PublishSubject<ResultBundle> resultSubject = PublishSubject.create();
    public final PublishSubject<Integer> algorithmSubject = PublishSubject.create();
    public final PublishSubject<Selection> selectionSubject = PublishSubject.create();
    public final PublishSubject<PlaybackSettings> fileHeaderSubject = PublishSubject.create();
    public final PublishSubject<AccountRecord> accountSubject = PublishSubject.create();
    public final PublishSubject<TextRecord> textRecordSubject = PublishSubject.create();
    /**
     * Note the element types: this subject carries ScriptRecord values from setHeaders to
     * loadImage observers, while the next one carries VersionRecord values from setState to
     * loadUrl observers.
     */
    public final PublishSubject<ScriptRecord> versionRecordSubject = PublishSubject.create();
    public final PublishSubject<VersionRecord> scriptRecordSubject = PublishSubject.create();
    public final PublishSubject<SettingsRecord> settingsRecordSubject = PublishSubject.create();
    public final PublishSubject<ActionList> actionListSubject = PublishSubject.create();
    public final PublishSubject<String> replySubject = PublishSubject.create();
    public final PublishSubject<String> formSubject = PublishSubject.create();
    public final PublishSubject<String> pageTextSubject = PublishSubject.create();
    public final PublishSubject<Integer> bodySubject = PublishSubject.create();
    public final PublishSubject<Integer> closeSubject = PublishSubject.create();
    public final PublishSubject<Integer> refreshSubject = PublishSubject.create();
    public final PublishSubject<Integer> releaseStateSubject = PublishSubject.create();
    public final PublishSubject<Boolean> enabledSubject = PublishSubject.create();
    public final PublishSubject<Integer> stopStateSubject = PublishSubject.create();
    public final PublishSubject<IntentExtras> selectionEventSubject = PublishSubject.create();
    public final PublishSubject<Integer> localeSubject = PublishSubject.create();
    /**
     * Starts at 0; setSelectedIndex emits every change, and toggleState acts only once it is 1 or
     * 2.
     */
    public int selectedIndex = 0;
    public int resultType = 0;
    /**
     * Holds -1 until setTimeoutMillis runs; getPosition returns it.
     */
    public int algorithm = -1;
    public final SettingsHolder playerInfo = new SettingsHolder();
    public final ResultCache cache = new ResultCache();
    /**
     * 0 at rest, 1 after release, and 2 only while reset is emitting; reset and stop put it back
     * to 0 without emitting.
     */
    public int releaseState = 0;
    /**
     * 0 until invalidate sets 1 or stop sets 2; no method here resets it.
     */
    public int stopState = 0;
    /**
     * -1 until applySettings receives a non-null account, then that account's getLevel value,
     * which getTotalCount returns and refresh emits.
     */
    public int level = -1;

    /**
     * Subscribes the consumer to one of the session's streams. The handle is also what the caller
     * gets back and later hands to bindView.
     */
    public final <T> CallbackMaybeObserver<T> observe(PublishSubject<T> subject, Consumer consumer) {
        // A ThrowingConsumer is used as it is. Any other Consumer is wrapped: through
        // ExceptionHelper.wrapOrThrow an Error is thrown directly, a RuntimeException passes
        // through, and a checked exception is wrapped in a RuntimeException.
        ThrowingConsumer<T> onNext = consumer instanceof ThrowingConsumer ? (ThrowingConsumer<T>) consumer
                : value -> {
                    try {
                        consumer.accept(value);
                    } catch (Throwable throwable) {
                        throw ExceptionHelper.wrapOrThrow(throwable);
                    }
                };
        CallbackMaybeObserver<T> observer = new CallbackMaybeObserver<T>(onNext);
        // Subscribing takes effect at once and nothing is replayed, so the consumer first sees the
        // next emission after this call. observe does not add the handle to disposables; its
        // callers do.
        subject.subscribe(observer);
        return observer;
    }

    /**
     * Flips between 1 and 2 through setSelectedIndex, so every flip is emitted: 1 becomes 2 and 2
     * becomes 1. At the initial 0, or any other value, nothing changes and nothing is emitted.
     */
    public void toggleState() {
        int state = selectedIndex;
        if (state == 2) {
            setSelectedIndex(1);
        }
        else if (state == 1) {
            setSelectedIndex(2);
        }
    }

    @Override
    public final CallbackMaybeObserver fetchProfile(ThrowingConsumer consumer) {
        // The handle is returned to the caller and also added to disposables, which resume
        // later works on. Every fetch and load method below follows this pattern.
        CallbackMaybeObserver observer = observe(settingsRecordSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final void applyConfig(ActionList config) {
        // The stored value is overwritten even with null, but only a non-null config is emitted.
        // After a null, getCallback returns null while observers got nothing new.
        playerInfo.rippleSpec = config;
        if (config != null) {
            actionListSubject.onNext(config);
        }
    }

    @Override
    public final CallbackMaybeObserver fetchFeed(ThrowingConsumer consumer) {
        // Receives the Selection passed to setFormatter, and only when its range is non-null.
        CallbackMaybeObserver observer = observe(selectionSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    /**
     * Returns the type of the last bundle passed to setResultHandler, or 0 before any.
     */
    @Override
    public final int getRetryCount() {
        return resultType;
    }

    @Override
    public final String getAccountName() {
        return sessionId;
    }

    @Override
    public final CallbackMaybeObserver fetchSearch(ThrowingConsumer consumer) {
        // Receives each non-null account from applySettings, after its prepare call and before
        // level is updated.
        CallbackMaybeObserver observer = observe(accountSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    /**
     * The field is set before emitting, so an observer that calls getPosition during delivery
     * already sees the new value.
     */
    @Override
    public final void setTimeoutMillis(int value) {
        algorithm = value;
        algorithmSubject.onNext(value);
    }

    @Override
    public final CallbackMaybeObserver fetchFavorites(ThrowingConsumer consumer) {
        // Receives pages from setPage only; setMaxItems changes currentPage without emitting.
        CallbackMaybeObserver observer = observe(pageSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver fetchHistory(ThrowingConsumer consumer) {
        // Receives whatever setFilter passes on; the value is not stored anywhere.
        CallbackMaybeObserver observer = observe(selectionEventSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final AccountRecord getSettings() {
        return playerInfo.headerSpec;
    }

    @Override
    public final PlaybackSettings getDisplayMode() {
        return playerInfo.indicatorSpec;
    }

    /**
     * The record is stored first, even when null, so getListener reflects the last call. A
     * non-null record is prepared before it is emitted, so dispatchRequest observers receive it
     * after prepare has run. addObserver, setHeaders, setState and applySettings follow the same
     * order.
     */
    @Override
    public void registerListener(TextRecord record) {
        SettingsHolder settingsHolder = playerInfo;
        settingsHolder.bodySpec = record;
        if (record != null) {
            record.prepare();
            textRecordSubject.onNext(settingsHolder.bodySpec);
        }
    }

    @Override
    public final void setFilter(IntentExtras change) {
        // The change is neither stored nor checked, so a null argument reaches the subject and its
        // onNext throws a NullPointerException.
        selectionEventSubject.onNext(change);
    }

    @Override
    public final int getCount() {
        return stopState;
    }

    /**
     * Like applyConfig: null is stored but not emitted, and a non-null header reaches
     * loadThumbnail observers.
     */
    @Override
    public final void setDisplayMode(PlaybackSettings header) {
        playerInfo.indicatorSpec = header;
        if (header != null) {
            fileHeaderSubject.onNext(header);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Emitted only; no field or getter keeps the flag, so only fetchRecent observers
        // subscribed at that moment learn of it.
        enabledSubject.onNext(enabled);
    }

    @Override
    public final void setPageSize(int body) {
        // Emitted only, to loadSection observers; the value is not kept.
        bodySubject.onNext(body);
    }

    @Override
    public final ActionList getCallback() {
        return playerInfo.rippleSpec;
    }

    @Override
    public final CallbackMaybeObserver fetchRecent(ThrowingConsumer consumer) {
        CallbackMaybeObserver observer = observe(enabledSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver fetchPopular(ThrowingConsumer consumer) {
        // Receives setLocale values, where a null argument arrives as the text null.
        CallbackMaybeObserver observer = observe(formSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public void addObserver(SettingsRecord record) {
        SettingsHolder settingsHolder = playerInfo;
        settingsHolder.strokeSpec = record;
        if (record != null) {
            record.prepare();
            settingsRecordSubject.onNext(settingsHolder.strokeSpec);
        }
    }

    /**
     * Stored only, with nothing emitted; getConfig returns it.
     */
    @Override
    public void setRenderer(AppConfig settings) {
        playerInfo.styleSpec = settings;
    }

    @Override
    public final CallbackMaybeObserver fetchRemote(ThrowingConsumer consumer) {
        // Receives every setSelectedIndex call, including the ones toggleState makes.
        CallbackMaybeObserver observer = observe(selectedIndexSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final void refresh() {
        // Emits the current level without changing it, so loadAvatar observers get -1 while no
        // account has been applied.
        refreshSubject.onNext(level);
    }

    @Override
    public final MacroRecord getSession() {
        return playerInfo.config;
    }

    @Override
    public final CallbackMaybeObserver loadImage(CallbackDispatcher dispatcher) {
        CallbackMaybeObserver observer = observe(versionRecordSubject, dispatcher);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver sendRequest(TaskDispatcher adapter) {
        // Receives the ids given to setToken, with null delivered as the text null.
        CallbackMaybeObserver observer = observe(replySubject, adapter);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final void clearCache() {
        // Emits currentPage as decimal text, so page 12 arrives as the String 12; the cache field
        // is not touched.
        pageTextSubject.onNext(String.valueOf(currentPage));
    }

    /**
     * Stored only, with no emission; getPresenterState returns it. setAdapter below does the same
     * for labelSpec.
     */
    @Override
    public final void setPresenter(FileHeader info) {
        playerInfo.motionSpec = info;
    }

    @Override
    public final void setAdapter(EmptyAppConfig config) {
        playerInfo.labelSpec = config;
    }

    @Override
    public final int getPosition() {
        return algorithm;
    }

    @Override
    public final TextRecord getListener() {
        return playerInfo.bodySpec;
    }

    @Override
    public final CallbackMaybeObserver fetchComments(ThrowingConsumer consumer) {
        CallbackMaybeObserver observer = observe(stopStateSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    /**
     * Compares count with the stored account's level, or with -1 when no account is stored:
     * without an account, isItemVisible(-1) is true and isItemVisible(0) is false. It reads the
     * account rather than the level field, so after applySettings(null) it compares with -1 while
     * level keeps its last value.
     */
    @Override
    public final boolean isItemVisible(int count) {
        AccountRecord header = playerInfo.headerSpec;
        return (header != null ? header.getLevel() : -1) == count;
    }

    @Override
    public final ScriptRecord getConfiguration() {
        return playerInfo.iconSpec;
    }

    /**
     * Only stores the ScreenStack, replacing any earlier one; no stream is subscribed.
     */
    @Override
    public final void subscribe(ScreenStack callback) {
        this.callback = callback;
    }

    @Override
    public final CallbackMaybeObserver submitRequest(TaskDispatcher adapter) {
        // Receives currentPage each time close is called.
        CallbackMaybeObserver observer = observe(closeSubject, adapter);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver fetchTrending(ThrowingConsumer consumer) {
        // Receives each value given to setTimeoutMillis.
        CallbackMaybeObserver observer = observe(algorithmSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    /**
     * Any int is stored and emitted, including a repeat of the current value.
     */
    @Override
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        selectedIndexSubject.onNext(index);
    }

    /**
     * releaseState is 2 only while observers are being notified. Once this returns,
     * getPageCount reads 0.
     */
    @Override
    public final void reset() {
        releaseState = 2;
        releaseStateSubject.onNext(2);
        releaseState = 0;
    }

    @Override
    public final VersionRecord getState() {
        return playerInfo.shapeSpec;
    }

    /**
     * Expects a handle returned by a fetch or load method. The handle is disposed if still live,
     * then removed with delete, which drops it from disposables without disposing it again. A null
     * handle is ignored, and a handle that was never added is only disposed.
     */
    @Override
    public final void bindView(Disposable subscription) {
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            disposables.delete(subscription);
        }
    }

    /**
     * Sets 1 and emits it; the state stays 1 until reset or stop sets it back to 0, and neither of
     * those emits the 0.
     */
    @Override
    public final void release() {
        releaseState = 1;
        releaseStateSubject.onNext(1);
    }

    /**
     * Returns selectedIndex, which setOffset below does not change.
     */
    @Override
    public final int getOffset() {
        return selectedIndex;
    }

    /**
     * Emits the index on localeSubject only, so selectedIndex, and with it getOffset, stays as it
     * was.
     */
    @Override
    public final void setOffset(int index) {
        localeSubject.onNext(index);
    }

    @Override
    public final CallbackMaybeObserver loadSection(SectionCallback listener) {
        CallbackMaybeObserver observer = observe(bodySubject, listener);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver loadThumbnail(ActionDispatcher callback) {
        CallbackMaybeObserver observer = observe(fileHeaderSubject, callback);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final AppConfig getConfig() {
        return playerInfo.styleSpec;
    }

    @Override
    public final CallbackMaybeObserver dispatchRequest(TaskDispatcher adapter) {
        CallbackMaybeObserver observer = observe(textRecordSubject, adapter);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver loadUrl(ResultConsumer consumer) {
        CallbackMaybeObserver observer = observe(scriptRecordSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver loadAvatar(ActionDispatcher callback) {
        // Receives the level emitted by each refresh call.
        CallbackMaybeObserver observer = observe(refreshSubject, callback);
        disposables.add(observer);
        return observer;
    }

    /**
     * Changes currentPage without notifying anyone: unlike setPage, fetchFavorites observers are
     * not told, but the next clearCache or close emits the new value.
     */
    @Override
    public final void setMaxItems(int value) {
        currentPage = value;
    }

    @Override
    public void applySettings(AccountRecord settings) {
        SettingsHolder settingsHolder = playerInfo;
        settingsHolder.headerSpec = settings;
        if (settings != null) {
            settings.prepare();
            int newLevel = settingsHolder.headerSpec.getLevel();
            // The account is emitted before level is updated. Account observers that call getTotalCount
            // still see the previous level.
            accountSubject.onNext(settings);
            // level is stored before levelSubject fires, so fetchSuggestions observers that call
            // getTotalCount see the value they were just given.
            level = newLevel;
            levelSubject.onNext(newLevel);
        }
    }

    /**
     * Sets stopState to 2 and emits it to fetchComments observers. It also sets releaseState to 0,
     * with no emission on releaseStateSubject.
     */
    @Override
    public void stop() {
        stopState = 2;
        stopStateSubject.onNext(2);
        releaseState = 0;
    }

    @Override
    public final void close() {
        closeSubject.onNext(currentPage);
    }

    @Override
    public final FileHeader getPresenterState() {
        return playerInfo.motionSpec;
    }

    /**
     * Stored only; getBaseUrl returns it and nothing is emitted.
     */
    @Override
    public final void setQuery(String baseUrl) {
        query = baseUrl;
    }

    @Override
    public final int getPageCount() {
        return releaseState;
    }

    @Override
    public final int getTotalCount() {
        return level;
    }

    @Override
    public void setState(VersionRecord record) {
        SettingsHolder settingsHolder = playerInfo;
        settingsHolder.shapeSpec = record;
        if (record != null) {
            record.prepare();
            scriptRecordSubject.onNext(settingsHolder.shapeSpec);
        }
    }

    @Override
    public final void setResultHandler(ResultBundle result) {
        // result must be non-null. resultType is stored before emission so getRetryCount matches
        // the delivered bundle.
        resultType = result.type;
        resultSubject.onNext(result);
    }

    @Override
    public final CallbackMaybeObserver fetchNext(ThrowingConsumer consumer) {
        // Receives 1 from release and 2 from reset. The returns to 0 in reset and stop are never
        // emitted, so these observers are not told when the state goes back to rest.
        CallbackMaybeObserver observer = observe(releaseStateSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final CallbackMaybeObserver loadPreview(ActionDispatcher callback) {
        // Receives the page text that clearCache emits.
        CallbackMaybeObserver observer = observe(pageTextSubject, callback);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final void setPage(int page) {
        // The page is stored before it is emitted, so getters called during delivery already see
        // it.
        currentPage = page;
        pageSubject.onNext(page);
    }

    @Override
    public final CallbackMaybeObserver fetchLatest(ThrowingConsumer consumer) {
        // Receives each bundle passed to setResultHandler.
        CallbackMaybeObserver observer = observe(resultSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public final String getBaseUrl() {
        return query;
    }

    @Override
    public void setFormatter(Selection selection) {
        // selection must be non-null. playerInfo.config takes the range even when it is null, but the
        // selection is only emitted for a non-null range.
        MacroRecord range = selection.range;
        playerInfo.config = range;
        // The canvas the pages are checked against is the macro's screen (its original size).
        playerInfo.canvasSpec = range == null ? null : new android.util.Size(range.getOriginalX(), range.getOriginalY());
        if (range != null) {
            selectionSubject.onNext(selection);
        }
    }

    @Override
    public final void setAnalytics(MetricsFactory listener) {
        this.listener = listener;
    }

    /**
     * Returns the live holder that every setter writes to, not a copy. Writing through it changes
     * what the getters return without emitting anything.
     */
    @Override
    public final SettingsHolder getAuthState() {
        return playerInfo;
    }

    @Override
    public final void setLocale(String form) {
        // null is replaced by the text "null", so a value is emitted on every call.
        // setToken does the same.
        String value = form == null ? "null" : form;
        formSubject.onNext(value);
    }

    @Override
    public void setHeaders(ScriptRecord record) {
        SettingsHolder settingsHolder = playerInfo;
        settingsHolder.iconSpec = record;
        if (record != null) {
            record.prepare();
            versionRecordSubject.onNext(settingsHolder.iconSpec);
        }
    }

    @Override
    public final ResultCache getStorage() {
        return cache;
    }

    @Override
    public final SettingsRecord getStore() {
        return playerInfo.strokeSpec;
    }

    /**
     * Sets 1 and emits it to fetchComments observers; a later stop moves the state to 2.
     */
    @Override
    public final void invalidate() {
        stopState = 1;
        stopStateSubject.onNext(1);
    }

    @Override
    public final void setToken(String id) {
        String value = id == null ? "null" : id;
        replySubject.onNext(value);
    }

    @Override
    public final void setAccountName(String userId) {
        // Only the first non-null id is kept: setAccountName(a) followed by setAccountName(b)
        // leaves a. A null call leaves the field empty, so a later id still takes effect.
        if (sessionId == null) {
            sessionId = userId;
        }
    }

    @Override
    public final CallbackMaybeObserver fetchSuggestions(ThrowingConsumer consumer) {
        // Receives each level set by applySettings, delivered after the account itself was
        // emitted.
        CallbackMaybeObserver observer = observe(levelSubject, consumer);
        disposables.add(observer);
        return observer;
    }

    @Override
    public void resume() {
        // Every observer handed out so far is disposed and dropped; the container stays usable, so
        // the session's streams can be observed again afterwards.
        disposables.clear();
    }
}
