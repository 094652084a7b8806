/*
 * Adapts an interpreter to the controller interface. It compiles and runs a named script, keeps
 * the resulting main function, and forwards pause, resume, listener and state queries to the
 * interpreter. lookup stores that function through applyConnection in the shared connection field,
 * which setSelection and reset need before they start a ScheduledTask. prepare clears per-run
 * state in the registry obtained from getConfig: pending delayed tasks, environments, storage
 * binding, optional handlers, the overlay panel and the refresher callback.
 */
package session;

import app.callback.MainThreadBridge;
import app.capture.listener.OverlayPanelContract;
import app.controller.Controller;
import app.output.ScriptOutput;
import app.parse.core.Interpreter;
import app.parse.core.Interpreter2;
import app.parse.core.MainFunction;
import app.parse.core.SourceLookup;
import app.parse.core.Visitor;
import app.script.DefaultTypeRegistry;
import app.registry.AppRegistry;
import app.scripting.AccessibilityFunctions;
import app.scripting.MapSnapshotFunction;
import app.scripting.StorageFunctions;
import app.scripting.TileLayer;
import app.ui2.DelayedTaskScheduler;
import overlay.ScheduledTask;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class SessionController extends MainThreadBridge {

    public MainFunction connection;

    public SessionController(Interpreter source) { super(source); }

    /**
     * The environment comes from source.reset() before compiling. A failed compile returns a null
     * token list, which skips execution and stores a null connection; applyConnection then formats
     * the error with a null lookup.
     */
    @Override final public Controller.Result lookup(String name) {
        Interpreter2 source = this.source; ScriptOutput env = source.reset();
        DefaultTypeRegistry symbolTable = source.symbolTable;
        ArrayList token = source.compile(name);
        MainFunction connection = token == null ? null : source.execute(token, env, symbolTable);
        return applyConnection(connection,null);
    }

    @Override final public void attachListener(Visitor.Callback listener) {
        Interpreter2 source = this.source; if(source==null) return;
        source.scheduler.setListener(listener);
    }

    /**
     * Does nothing until lookup has stored a connection. Each call starts its own new thread, so
     * repeated calls produce separate running tasks.
     */
    @Override final public void setSelection(int point) {
        if (connection == null) return;
        new Thread(new ScheduledTask(point,1,this)).start();
    }

    @Override final public Interpreter getDetails() { return source; }

    @Override final public void refresh() { source.resume(); }

    /**
     * Reports loading only while none of the stop, pause and abort requests is set; any one of
     * them makes this false.
     */
    @Override final public boolean isLoading() {
        Interpreter2 source = this.source;
        return !source.stopRequested && !source.pauseRequested && !source.abortRequested;
    }

    @Override final public void reset() { setSelection(0); }

    /**
     * Goes through source.reset(), the same call lookup uses to get its environment, and casts
     * that result to AppRegistry.
     */
    @Override final public AppRegistry getConfig() { return (AppRegistry)this.source.reset(); }

    @Override final public void pause() { source.stop(); }

    @Override final public void addListener(Visitor.Callback listener) {
        Interpreter2 source = this.source; if(source==null) return;
        source.scheduler.addListener(listener);
    }

    @Override final public void start2() {
        // Holding source.lock makes the state change and the scheduler reset a single step for any
        // other code that locks the same object.
        Interpreter2 source = this.source; synchronized (source.lock) {
            source.setState(5);
            source.scheduler.reset();
        }
    }

    @Override final public boolean isReady() { return source.pauseRequested; }

    @Override public void prepare() {
        AppRegistry e = getConfig();
        e.lastUpdate = System.currentTimeMillis();
        DelayedTaskScheduler s = e.resources;
        // Each pending task is removed from the handler before the slots are nulled, because the
        // references are needed for removeCallbacks; the lock on s keeps other code synchronized
        // on it out while this runs.
        synchronized (s) {
            for (Runnable task : s.pendingTasks) s.handler.removeCallbacks(task);
            Arrays.fill(s.pendingTasks, null);
        }
        e.primary.reset();
        e.environment.reset();
        e.environment.setLevel(3);
        e.storage.unbind();
        // Registered only under its hidden name, like the handlers below, so it may be missing
        // (the storage handler, getEventHandler(), is reset below when it is there).
        MapSnapshotFunction snapshots = e.getHandler(MapSnapshotFunction.class);
        if (snapshots != null) snapshots.cache.clear();
        e.session.clear();
        e.secondary.reset();
        e.parent.clear();
        e.clearCache();
        TileLayer tiles = e.getHandler(TileLayer.class);
        if (tiles != null) {
            app.rx.CallbackCompletableObserver r = tiles.pendingLoad;
            // Disposing the tile layer's pending load stops its callback from running after the
            // reset.
            if (r != null) io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(r);
        }
        AccessibilityFunctions accessibility = e.getHandler(AccessibilityFunctions.class);
        if (accessibility != null) accessibility.functions.put(accessibility.names.lookup(1), null);
        StorageFunctions storage = e.getHandler(StorageFunctions.class);
        if (storage != null) storage.reset();
        OverlayPanelContract overlay = e.overlayPanel;
        if (overlay != null) overlay.setVisible(false);
        // Removing the refresher keeps its posted callback from running again once the session
        // state is cleared.
        e.handler.removeCallbacks(e.refresher);
        e.dataSource.selectController().attach(null);
    }

    /**
     * A non-null connection yields Result(true, ""). A null one yields a result built from the
     * formatted error, and that error may itself be null, as when lookup calls this.
     */
    public Controller.Result applyConnection(MainFunction connection, SourceLookup error) {
        this.connection = connection;
        if (connection == null)
            return Controller.Result.create(source.errors.format(error));
        else
            return new Controller.Result(true, "");
    }
}
