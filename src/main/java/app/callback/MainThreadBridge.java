/*
 * Relays an Interpreter's execution events to the main thread. The constructor makes this bridge
 * the interpreter's listener, and each event is posted to a main-looper Handler as a task that
 * holds this bridge and a code. Pause and finish go through CallbackTask, and resume and step go
 * through NotifyTask; these tasks read callbacks when they run. For step and finish, the
 * subclass's prepare is called first.
 */
package app.callback;

import app.controller.Controller;
import app.parse.core.ErrorLog;
import app.parse.core.ExecutionListener;
import app.parse.core.Interpreter;
import app.runtime.task.FontLoadTask;
import app.ui.DispatchRunnable;

import android.os.Handler;
import android.os.Looper;

/**
 * Forwards listener events to the main thread.
 */
public abstract class MainThreadBridge implements Controller, ExecutionListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Interpreter source;
    public ExecutionListener callbacks;

    public MainThreadBridge(Interpreter listener) {
        this.source = listener;
        // Registers before any event can arrive; a later bridge built on the same interpreter
        // overwrites this field and takes the events.
        listener.listener = this;
    }

    @Override
    public final void onStep() {
        this.handler.post(new NotifyTask(this, 1));
    }

    @Override
    public final void setState(ExecutionListener executionListener) {
        this.callbacks = executionListener;
    }

    @Override
    public void onError() {
        this.handler.post(new FontLoadTask(17, this));
    }

    @Override
    public final void onBreakpoint(ErrorLog.ScriptError token) {
        this.handler.post(new DispatchRunnable(this, 12, token));
    }

    @Override
    public final void onResume() {
        this.handler.post(new NotifyTask(this, 0));
    }

    @Override
    public final void onFinish() {
        this.handler.post(new CallbackTask(this, 1));
    }

    @Override
    public final void onPause() {
        this.handler.post(new CallbackTask(this, 0));
    }

    public abstract void prepare();
}
