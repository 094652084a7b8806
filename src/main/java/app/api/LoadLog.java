package app.api;

import android.graphics.drawable.Drawable;
import android.util.Log;

import app.model4.MacroRecord;

/**
 * The macro loader's listener of a payload's download: it keeps how far the current download got
 * and whether it ended, and writes each step to the log.
 */
public final class LoadLog implements LoadListener {
    private static final String TAG = "MacroLoad";

    /** Bytes (or parts) loaded so far; -1 before a download starts. */
    public volatile int loaded = -1;
    public volatile boolean done;
    public volatile String lastError;

    @Override
    public void onStart() {
        loaded = 0;
        done = false;
        lastError = null;
        Log.d(TAG, "start");
    }

    @Override
    public void onProgress(int loaded) {
        this.loaded = loaded;
    }

    @Override
    public void onComplete() {
        done = true;
        Log.d(TAG, "complete, " + loaded);
    }

    @Override
    public void onError(String error) {
        lastError = error;
        done = true;
        Log.w(TAG, "failed: " + error);
    }

    @Override
    public void onRetry(int res) {
        Log.d(TAG, "retry " + res);
    }

    @Override
    public void onCancel(int loaded) {
        this.loaded = loaded;
        done = true;
        Log.d(TAG, "cancelled at " + loaded);
    }

    @Override
    public void onLoaded(MacroRecord key, Drawable drawable) {
        done = true;
        Log.d(TAG, "loaded " + (key == null ? null : key.getMacroName()));
    }
}
