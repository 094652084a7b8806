package app.player;

import app.ads.ActionList;
import app.ads.FileHeader;
import app.ads.PlaybackSettings;
import app.api2.SessionApi;
import app.attributes.ResultBundle;
import app.check.ScreenStack;
import app.config2.AppConfig;
import app.config2.DisplaySettings;
import app.core.ActionDispatcher;
import app.detail.ResultConsumer;
import app.loader2.ResultCache;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;
import app.runtime.task.TaskConsumer;
import app.state.SelectionChange;
import app.core.CallbackDispatcher;
import app.task.TaskDispatcher;
import app.tracking.MetricsFactory;
import holder.Selection;
import holder.SelectionEvent;
import app.badge.SettingsHolder;

import android.os.Handler;
import android.os.Looper;

public class PlayerController implements SessionApi {
    public int currentPage;
    public String query;
    public String sessionId;
    public MetricsFactory listener;
    public ScreenStack callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final x7.b_2 disposables = new x7.b_2();
    public final Q7.a_2<Integer> levelSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> pageSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> selectedIndexSubject = new Q7.a_2<>();
    public final Q7.a_2<ResultBundle> resultSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> algorithmSubject = new Q7.a_2<>();
    public final Q7.a_2<Selection> selectionSubject = new Q7.a_2<>();
    public final Q7.a_2<FileHeader> fileHeaderSubject = new Q7.a_2<>();
    public final Q7.a_2<AccountRecord> accountSubject = new Q7.a_2<>();
    public final Q7.a_2<TextRecord> textRecordSubject = new Q7.a_2<>();
    public final Q7.a_2<VersionRecord> versionRecordSubject = new Q7.a_2<>();
    public final Q7.a_2<ScriptRecord> scriptRecordSubject = new Q7.a_2<>();
    public final Q7.a_2<SettingsRecord> settingsRecordSubject = new Q7.a_2<>();
    public final Q7.a_2<ActionList> actionListSubject = new Q7.a_2<>();
    public final Q7.a_2<String> replySubject = new Q7.a_2<>();
    public final Q7.a_2<String> formSubject = new Q7.a_2<>();
    public final Q7.a_2<String> pageTextSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> bodySubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> closeSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> refreshSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> releaseStateSubject = new Q7.a_2<>();
    public final Q7.a_2<Boolean> enabledSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> stopStateSubject = new Q7.a_2<>();
    public final Q7.a_2<SelectionEvent> selectionEventSubject = new Q7.a_2<>();
    public final Q7.a_2<Integer> localeSubject = new Q7.a_2<>();
    public int selectedIndex = 0;
    public int resultType = 0;
    public int algorithm = -1;
    public final SettingsHolder holder = new SettingsHolder();
    public final ResultCache cache = new ResultCache();
    public int releaseState = 0;
    public int stopState = 0;
    public int level = -1;

    /**
     * Switches selectedIndex between 1 and 2. Any other value, including the initial 0, is left
     * alone and nothing is emitted.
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
    public final D7.c_2 observeSettingsRecord(z7.b_2 consumer) {
        // The handle is returned to the caller and also added to disposables, which disposeAll
        // later works on. Every observe method below follows this pattern.
        D7.c_2 observer = settingsRecordSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void applyConfig(ActionList config) {
        // The stored value is overwritten even with null, but only a non-null config is emitted.
        // After a null, getActionList returns null while observers got nothing new.
        holder.rippleSpec = config;
        if (config != null) {
            actionListSubject.e(config);
        }
    }

    @Override
    public final D7.c_2 observeSelection(z7.b_2 consumer) {
        D7.c_2 observer = selectionSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final int getResultType() {
        return resultType;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final D7.c_2 observeAccount(z7.b_2 consumer) {
        D7.c_2 observer = accountSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    /**
     * The field is set before emitting, so an observer that calls getAlgorithm during delivery
     * already sees the new value.
     */
    @Override
    public final void setAlgorithm(int value) {
        algorithm = value;
        algorithmSubject.e(value);
    }

    @Override
    public final D7.c_2 observePage(z7.b_2 consumer) {
        D7.c_2 observer = pageSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeSelectionEvents(z7.b_2 consumer) {
        D7.c_2 observer = selectionEventSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final AccountRecord getAccount() {
        return holder.headerSpec;
    }

    @Override
    public final FileHeader getFileHeader() {
        return holder.shapeSpec;
    }

    @Override
    public void setTextRecord(TextRecord record) {
        SettingsHolder settingsHolder = holder;
        settingsHolder.labelSpec = record;
        // prepare() runs before emission, so observers always receive the record already prepared.
        // The same pattern holds in the other record setters.
        if (record != null) {
            record.prepare();
            textRecordSubject.e(settingsHolder.labelSpec);
        }
    }

    @Override
    public final void publishSelectionChange(SelectionChange change) {
        selectionEventSubject.e(change);
    }

    @Override
    public final int getStopState() {
        return stopState;
    }

    @Override
    public final void setFileHeader(FileHeader header) {
        holder.shapeSpec = header;
        if (header != null) {
            fileHeaderSubject.e(header);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        enabledSubject.e(enabled);
    }

    @Override
    public final void setBody(int body) {
        bodySubject.e(body);
    }

    @Override
    public final ActionList getActionList() {
        return holder.rippleSpec;
    }

    @Override
    public final D7.c_2 observeEnabled(z7.b_2 consumer) {
        D7.c_2 observer = enabledSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeForm(z7.b_2 consumer) {
        D7.c_2 observer = formSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public void setSettingsRecord(SettingsRecord record) {
        SettingsHolder settingsHolder = holder;
        settingsHolder.formatSpec = record;
        if (record != null) {
            record.prepare();
            settingsRecordSubject.e(settingsHolder.formatSpec);
        }
    }

    @Override
    public void setDisplaySettings(DisplaySettings settings) {
        holder.motionSpec = settings;
    }

    @Override
    public final D7.c_2 observeSelectedIndex(z7.b_2 consumer) {
        D7.c_2 observer = selectedIndexSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    /**
     * Emits the current level, which is -1 until an account has been applied.
     */
    @Override
    public final void refresh() {
        refreshSubject.e(level);
    }

    @Override
    public final MacroRecord getMacroRecord() {
        return holder.config;
    }

    @Override
    public final D7.c_2 observeVersionRecord(CallbackDispatcher dispatcher) {
        D7.c_2 observer = versionRecordSubject.m0(dispatcher);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeReply(ActionDispatcher adapter) {
        D7.c_2 observer = replySubject.m0(adapter);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void clearCache() {
        // Emits currentPage as decimal text. For example, page 12 becomes "12".
        pageTextSubject.e(String.valueOf(currentPage));
    }

    @Override
    public final void setDisplayMode(PlaybackSettings info) {
        holder.indicatorSpec = info;
    }

    @Override
    public final void setAppConfig(AppConfig config) {
        holder.styleSpec = config;
    }

    @Override
    public final int getAlgorithm() {
        return algorithm;
    }

    @Override
    public final TextRecord getTextRecord() {
        return holder.labelSpec;
    }

    @Override
    public final D7.c_2 observeStopState(z7.b_2 consumer) {
        D7.c_2 observer = stopStateSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final boolean isItemVisible(int count) {
        AccountRecord header = holder.headerSpec;
        // With no account set the level counts as -1, so a count of -1 returns true in that case.
        return (header != null ? header.getLevel() : -1) == count;
    }

    @Override
    public final VersionRecord getVersionRecord() {
        return holder.strokeSpec;
    }

    @Override
    public final void setScreenStack(ScreenStack callback) {
        this.callback = callback;
    }

    @Override
    public final D7.c_2 observeClose(ActionDispatcher adapter) {
        D7.c_2 observer = closeSubject.m0(adapter);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeAlgorithm(z7.b_2 consumer) {
        D7.c_2 observer = algorithmSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        selectedIndexSubject.e(index);
    }

    /**
     * releaseState is 2 only while observers are being notified. Once this returns,
     * getReleaseState reads 0.
     */
    @Override
    public final void reset() {
        releaseState = 2;
        releaseStateSubject.e(2);
        releaseState = 0;
    }

    @Override
    public final ScriptRecord getScriptRecord() {
        return holder.iconSpec;
    }

    @Override
    public final void bindView(x7.c_2 subscription) {
        if (subscription != null) {
            // A null subscription is ignored.
            if (!subscription.h()) {
                subscription.a();
            }
            disposables.d(subscription);
        }
    }

    @Override
    public final void release() {
        releaseState = 1;
        releaseStateSubject.e(1);
    }

    @Override
    public final int getOffset() {
        return selectedIndex;
    }

    @Override
    public final void setLocale(int index) {
        localeSubject.e(index);
    }

    @Override
    public final D7.c_2 observeBody(ResultConsumer listener) {
        D7.c_2 observer = bodySubject.m0(listener);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeFileHeader(TaskDispatcher callback) {
        D7.c_2 observer = fileHeaderSubject.m0(callback);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final DisplaySettings getDisplaySettings() {
        return holder.motionSpec;
    }

    @Override
    public final D7.c_2 observeTextRecord(ActionDispatcher adapter) {
        D7.c_2 observer = textRecordSubject.m0(adapter);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeScriptRecord(TaskConsumer consumer) {
        D7.c_2 observer = scriptRecordSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observeRefresh(TaskDispatcher callback) {
        D7.c_2 observer = refreshSubject.m0(callback);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void setMax(int value) {
        // Updates currentPage without emitting on pageSubject; setPage is the method that
        // notifies.
        currentPage = value;
    }

    /**
     * A null clears headerSpec but leaves level and its observers unchanged.
     */
    @Override
    public void applySettings(AccountRecord settings) {
        SettingsHolder settingsHolder = holder;
        settingsHolder.headerSpec = settings;
        if (settings != null) {
            settings.prepare();
            // The level is read after prepare(), so it reflects the prepared record.
            int newLevel = settingsHolder.headerSpec.getLevel();
            // The account is emitted before level is updated. Account observers that call getLevel
            // still see the previous level.
            accountSubject.e(settings);
            level = newLevel;
            levelSubject.e(newLevel);
        }
    }

    /**
     * Also resets releaseState to 0 without emitting on releaseStateSubject, so its observers are
     * not told of that change.
     */
    @Override
    public final void stop() {
        stopState = 2;
        stopStateSubject.e(2);
        releaseState = 0;
    }

    @Override
    public final void close() {
        closeSubject.e(currentPage);
    }

    @Override
    public final PlaybackSettings getPlaybackSettings() {
        return holder.indicatorSpec;
    }

    @Override
    public final void setBaseUrl(String baseUrl) {
        query = baseUrl;
    }

    @Override
    public final int getReleaseState() {
        return releaseState;
    }

    @Override
    public final int getLevel() {
        return level;
    }

    @Override
    public void setScriptRecord(ScriptRecord record) {
        SettingsHolder settingsHolder = holder;
        settingsHolder.iconSpec = record;
        if (record != null) {
            record.prepare();
            scriptRecordSubject.e(settingsHolder.iconSpec);
        }
    }

    @Override
    public final void loadData(ResultBundle result) {
        // result must be non-null. resultType is stored before emission so getResultType matches
        // the delivered bundle.
        resultType = result.type;
        resultSubject.e(result);
    }

    @Override
    public final D7.c_2 observeReleaseState(z7.b_2 consumer) {
        D7.c_2 observer = releaseStateSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final D7.c_2 observePageText(TaskDispatcher callback) {
        D7.c_2 observer = pageTextSubject.m0(callback);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void setPage(int page) {
        currentPage = page;
        pageSubject.e(page);
    }

    @Override
    public final D7.c_2 observeResults(z7.b_2 consumer) {
        D7.c_2 observer = resultSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final String getBaseUrl() {
        return query;
    }

    @Override
    public void setFormatter(Selection selection) {
        // selection must be non-null. holder.config takes the range even when it is null, but the
        // selection is only emitted for a non-null range.
        MacroRecord range = selection.range;
        holder.config = range;
        if (range != null) {
            selectionSubject.e(selection);
        }
    }

    @Override
    public final void setAnalytics(MetricsFactory listener) {
        this.listener = listener;
    }

    @Override
    public final SettingsHolder getHolder() {
        return holder;
    }

    @Override
    public final void setForm(String form) {
        // null is replaced by the text "null", so a value is emitted on every call.
        // setReplyExtractor does the same.
        String value = form == null ? "null" : form;
        formSubject.e(value);
    }

    @Override
    public void setVersionRecord(VersionRecord record) {
        SettingsHolder settingsHolder = holder;
        settingsHolder.strokeSpec = record;
        if (record != null) {
            record.prepare();
            versionRecordSubject.e(settingsHolder.strokeSpec);
        }
    }

    @Override
    public final ResultCache getResultCache() {
        return cache;
    }

    @Override
    public final SettingsRecord getSettingsRecord() {
        return holder.formatSpec;
    }

    /**
     * stopState 1 here and 2 in stop() are the two values this class assigns after construction;
     * observers receive the same number.
     */
    @Override
    public final void invalidate() {
        stopState = 1;
        stopStateSubject.e(1);
    }

    @Override
    public final void setReplyExtractor(String id) {
        String value = id == null ? "null" : id;
        replySubject.e(value);
    }

    /**
     * Only the first non-null id is kept; later calls are ignored. A null argument leaves the slot
     * open for the next call.
     */
    @Override
    public final void setUserId(String userId) {
        if (sessionId == null) {
            sessionId = userId;
        }
    }

    @Override
    public final D7.c_2 observeLevel(z7.b_2 consumer) {
        D7.c_2 observer = levelSubject.m0(consumer);
        disposables.b(observer);
        return observer;
    }

    @Override
    public final void disposeAll() {
        // disposables.a() runs first, then the remaining entries are handled below.
        disposables.a();
        x7.b_2 container = disposables;
        // Detaches and disposes the remaining entries unless the container is already disposed.
        if (!container.i) {
            N7.c_2 resources;
            synchronized (container) {
                // The flag is checked again under the lock, so when two callers race only one of
                // them takes container.h. The other sees it set and returns.
                if (container.i) {
                    return;
                }
                resources = container.h;
                container.h = null;
            }
            // Runs after the lock is released, on entries that are no longer reachable from the
            // container.
            x7.b_2.e(resources);
        }
    }
}
