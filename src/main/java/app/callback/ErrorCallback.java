package app.callback;

import android.util.Log;

import app.util4.ThrowingConsumer;

/**
 * The error end of a background task started as (task, on success, new ErrorCallback(kind)): the
 * task's failure is logged and the screen goes on as it was.
 */
public class ErrorCallback implements ThrowingConsumer<Throwable> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("ErrorCallback", "background task " + kind + " failed", throwable);
    }
}
