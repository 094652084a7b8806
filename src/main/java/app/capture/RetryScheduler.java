package app.capture;

import android.os.Handler;
import android.view.View;

import java.util.concurrent.Callable;

import app.attributes.FlowUtils;
import app.capture.listener.WindowHost;
import app.core.CallbackDispatcher;
import androidx.appcompat.app.AlertDialog;
import app.parse.core.Interpreter2;
import app.rx.CallbackConsumerObserver;
import app.task.TaskDispatcher;
import app.util4.ThrowingConsumer;
import inject.ValueProvider;

/**
 * While a running script waits on a check, shows a waiting dialog and runs the check again on a
 * delay that grows with each attempt: each answer shows the dialog anew (CallbackDispatcher kind
 * 15), each failure retries (TaskDispatcher kind 16); cancelling the dialog aborts the script
 * (DialogClickListener kind 4).
 */
public final class RetryScheduler {
    public final WindowHost host;
    public final Interpreter2 player;
    public final ValueProvider<View> loadingFactory;
    public final Callable<Boolean> check;
    public final Handler handler;
    public final Runnable retryRunnable = this::runCheck;
    public CallbackConsumerObserver retryTask;
    public AlertDialog dialog;
    public int attempt;

    public RetryScheduler(WindowHost host, Interpreter2 player, ValueProvider<View> loadingFactory, Callable<Boolean> check) {
        this.host = host;
        this.player = player;
        this.loadingFactory = loadingFactory;
        this.check = check;
        this.handler = host.getHandler();
    }

    /** Runs the check again after 1 s, 2 s, 4 s ... up to 30 s; at most one run stays queued. */
    public void scheduleRetry() {
        handler.removeCallbacks(retryRunnable);
        long delay = Math.min(1000L << Math.min(attempt, 5), 30000L);
        attempt++;
        handler.postDelayed(retryRunnable, delay);
    }

    void runCheck() {
        ThrowingConsumer<Throwable> onError = error -> new TaskDispatcher(16, this).accept(error);
        retryTask = FlowUtils.runAsync(check, new CallbackDispatcher(15, this), onError);
    }
}
