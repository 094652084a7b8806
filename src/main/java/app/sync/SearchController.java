/*
 * Produces a Controller.Result for the navigator's current record by trying, in order, a cached
 * resolution, a local load when the auth state is empty, then a generated script in mode 0 or a
 * built query in mode 1. Any other mode yields an error message. Scripts, query sinks and local
 * loads are run by the interpreter and handed to applyConnection. A lazily created DelayedRunner
 * is rescheduled on each error, and its pending task is removed in prepare. retry and getThrottle
 * both lock this instance.
 */
package app.sync;

import app.ads.PlaybackSettings;
import app.api.EntryInfo;
import app.api2.PlaybackApi;
import app.capture.listener.ResultResolver;
import app.capture2.CallbackDispatcher;
import app.clock.CacheClock;
import app.codec.ResultItem;
import app.codegen.ScriptGenerator;
import app.controller.Controller;
import app.controller.RetryController;
import app.data.DeviceInfo;
import app.data.Scheduler;
import imagefilter2.ResultSink;
import app.loader2.ProcessorFactory;
import app.loader2.RawFetchTask;
import app.loader2.RawFetchTaskAlt;
import app.model4.MacroRecord;
import app.parse.core.Interpreter;
import app.query.builder.ArrayBuffer;
import app.query.builder.ConfigLoader;
import app.query.builder.QueryBuilder;
import app.screen2.SettingsFragment;
import app.tracking.DelayedRunner;
import app.ui2.CachingResultDispatcher;
import inject.ValueProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the current record through the script or query path, and loads locally when there is
 * no auth state.
 */
public final class SearchController extends SettingsFragment implements RetryController {

    public final DeviceInfo resources;
    public final ProcessorFactory loader;
    public final CacheClock settings;
    public final ResultResolver resultCache;
    public final EntryInfo store;
    public DelayedRunner throttle;

    /**
     * The constructor also registers a callback dispatcher on the navigator, so this controller
     * receives its callbacks from construction on.
     */
    public SearchController(Interpreter interpreter, PlaybackApi navigator, DeviceInfo resources, CachingResultDispatcher dispatcher, ProcessorFactory loader, EntryInfo store, ResultResolver resultCache, CacheClock settings) {
        super(interpreter, dispatcher, navigator);
        this.resources = resources;
        this.loader = loader;
        this.store = store;
        this.resultCache = resultCache;
        this.settings = settings;
        ((PlaybackApi) this.navigator).setCallback(new CallbackDispatcher(23, this));
    }

    /**
     * After the base handling, the throttle's task is scheduled again, creating the runner if
     * needed.
     */
    @Override
    public final void onError() {
        super.onError();
        getThrottle().reschedule();
    }

    @Override
    public final synchronized Controller.Result retry() {
        ScriptGenerator session;
        PlaybackApi api = (PlaybackApi) navigator;
        // Without settings nothing is attempted and a plain false result is returned.
        if (api.getSettings() == null) {
            return new Controller.Result(false, null);
        } else {
            // A cached result for the record wins over every other path.
            Controller.Result captured = resultCache.resolve(((PlaybackApi) navigator).getRecord());
            if (captured != null) {
                return captured;
            } else {
                session = getConfig().analytics;
                // The formatter is flushed before branching, so this also happens on the local
                // load path.
                session.formatter.flush();
                if (((PlaybackApi) navigator).getAuthState().isEmpty()) {
                    // The session is reset only on the local path; the script path configures it
                    // instead.
                    session.reset();
                    return loadLocal();
                }

                if (((PlaybackApi) navigator).isMode(0)) {
                    if (((PlaybackApi) navigator).getDisplayMode() != null && ((PlaybackApi) navigator).getDisplayMode().isDebug()) {
                        // Debug display mode additionally resets the formatter before the script
                        // is generated.
                        session.formatter.reset();
                    }
                    PlaybackApi current = (PlaybackApi) navigator;
                    session.configure(current);
                    ScriptGenerator.SourceBlock block = session.generate(current.getAuthState());
                    // Generation errors are returned as the result and the script is never run.
                    if (session.hasErrors()) {
                        return Controller.Result.create(session.getErrors());
                    }
                    return this.applyConnection(ScriptGenerator.buildMain(this.interpreter, block), session.formatter);
                } else if (((PlaybackApi) navigator).isMode(1)) {
                    QueryBuilder.BuildResult buildResult = this.getConfig().tracker.buildForQuery((PlaybackApi) navigator);
                    PlaybackSettings playbackSettings = ((PlaybackApi) navigator).getDisplayMode();
                    // With no display mode the options are applied with a null ad config.
                    buildResult.applyOptions(playbackSettings != null ? playbackSettings.getAdConfig() : null);
                    ConfigLoader context = buildResult.getContext();
                    if (context != null) {
                        // A non-null context is locked before the outcome is inspected.
                        context.locked = true;
                    }
                    ArrayBuffer outcome = buildResult.getOutcome();
                    // Only an empty outcome whose storage holds a sink is executed; an empty
                    // outcome without a sink falls through to the size checks below.
                    boolean isRetryStatus = outcome.size == 0;
                    if (isRetryStatus) {
                        ResultSink sink = (ResultSink) outcome.storage;
                        if (sink != null) {
                            // Arguments are evaluated left to right, so interpreter.reset() runs
                            // before symbolTable is read.
                            return applyConnection(this.interpreter.execute(sink.items, interpreter.reset(), interpreter.symbolTable), null);
                        }
                    }

                    // Size 3 yields a result with a null message; every other size yields the
                    // resource string.
                    if (outcome.size == 3) {
                        return Controller.Result.create(null);
                    } else {
                        return Controller.Result.create(this.resources.resources.getString(2131951842));
                    }
                } else {
                    // Neither mode 0 nor mode 1 gives the same message used for failed local
                    // loads.
                    return Controller.Result.create(this.resources.resources.getString(2131952179));
                }
            }
        }
    }

    @Override
    public final void prepare() {
        super.prepare();
        DelayedRunner runner = getThrottle();
        // The pending task is removed only when a callback is set.
        if(runner.callback != null) {
            runner.removeCallbacks(runner.getTask());
        }
    }

    /** Returns the delayed runner, creating it on first use. */
    public final synchronized DelayedRunner getThrottle() {
        if (throttle == null) {
            // Created once with a delay value of 1400000 and the scheduler taken from the settings
            // provider; later calls return the same runner.
            throttle = new DelayedRunner((Scheduler) ((ValueProvider) settings.provider).get(), 1400000L);
        }
        return throttle;
    }

    public final Controller.Result loadLocal() {
        ProcessorFactory loader = this.loader;
        PlaybackApi navigator = (PlaybackApi) this.navigator;
        MacroRecord record = navigator.getRecord();
        ResultItem result = navigator.getResult();
        DeviceInfo resources = this.resources;

        // A local load needs both the record and the result; if either is null the error message
        // is returned.
        if (record != null && result != null) {
            ArrayList entries = result.entries;

            try {
                ArrayList fetched = new ArrayList();

                // Both fetch tasks get the same loader fields, record and trailing 0, and run one
                // after the other.
                RawFetchTask task = new RawFetchTask(loader.dataSource, loader.config, loader.clock, loader.settings, loader.session, loader.taskMap, loader.context, loader.events, loader.pager, record, 0);
                List firstCycleResult = (List)task.load();
                // A null list from a task is skipped rather than added.
                if (firstCycleResult != null) {
                    fetched.addAll(firstCycleResult);
                }

                RawFetchTaskAlt task2 = new RawFetchTaskAlt(loader.dataSource, loader.config, loader.clock, loader.settings, loader.session, loader.taskMap, loader.context, loader.events, loader.pager, record, 0);
                List secondCycleResult = (List)task2.load();
                if (secondCycleResult != null) {
                    fetched.addAll(secondCycleResult);
                }

                // Fetched items go ahead of the result's own entries.
                if (fetched.size() > 0) {
                    // For example, 2 fetched items and 3 entries give a combined list of 5 with
                    // the fetched pair first; with nothing fetched the result's own list is
                    // executed unchanged.
                    int capacity = fetched.size() + entries.size();
                    ArrayList combined = new ArrayList(capacity);
                    combined.addAll(fetched);
                    combined.addAll(entries);
                    entries = combined;
                }

                return this.applyConnection(this.interpreter.execute(entries, this.interpreter.reset(), this.interpreter.symbolTable), null);
            } catch (Exception e) {
                return Controller.Result.create(resources.resources.getString(2131952179));
            }
        } else {
            return Controller.Result.create(resources.resources.getString(2131952179));
        }
    }
}
