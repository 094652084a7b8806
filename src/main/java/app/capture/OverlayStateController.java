package app.capture;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.api.ResourceLoader;
import app.attributes.FlowUtils;
import app.badge.CountState;
import app.capture.listener.NetworkMonitor;
import app.core.CallbackHandler;
import app.data.BlockingResult;
import app.data.model.HomeResponse;
import app.fileutil.ResourceStorage;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.task.FetchTask;

import java.io.File;

/**
 * Keeps the home feed: FetchTask kind 2 loads it with the stored review frequency and PSA
 * version and saves it here; CallbackHandler mode 6 then stamps "NotiLast" and hands it to the
 * count state. It is the app's NetworkMonitor: a load is asked for through requestState, and the
 * callers wait on the result it hands back.
 */
public final class OverlayStateController implements NetworkMonitor {
    /** Unless forced, the feed is loaded again only this long after the last load ("NotiLast"). */
    static final long REFRESH_INTERVAL_MS = 60L * 60 * 1000;

    public final ResourceStorage settings;
    public final AppPrefs storage;
    public final Settings2 prefs;
    public final ResourceLoader api;
    public final CountState state;
    public final ConnectivityManager connectivity;
    /** The result a caller waits on while a load runs; cleared when the feed arrives. */
    public Object pendingResult;

    public OverlayStateController(ResourceStorage settings, AppPrefs storage, Settings2 prefs, ResourceLoader api, CountState state,
                                  ConnectivityManager connectivity) {
        this.settings = settings;
        this.storage = storage;
        this.prefs = prefs;
        this.api = api;
        this.state = state;
        this.connectivity = connectivity;
    }

    /** Writes the feed as JSON into the data folder, beside the other cached states. */
    public void saveHome(HomeResponse response) {
        File file = settings.getMetaFile("home");
        file.getParentFile().mkdirs();
        settings.files.writeText(file.getAbsolutePath(), settings.converter.converter.toJson(response));
    }

    @Override
    public BlockingResult<Boolean> observe() {
        return requestState(false);
    }

    /**
     * Starts a load of the feed and returns the result to wait on: the running load's while one
     * runs. Null when the device is offline, or when not forced and the last load is recent.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BlockingResult<Boolean> requestState(boolean force) {
        if (pendingResult != null) {
            return (BlockingResult<Boolean>) pendingResult;
        }
        if (!isOnline()) {
            return null;
        }
        if (!force && System.currentTimeMillis() - storage.store.getLong(0L, "NotiLast") < REFRESH_INTERVAL_MS) {
            return null;
        }
        BlockingResult<Boolean> result = new BlockingResult<>();
        pendingResult = result;
        FlowUtils.runAsync(new FetchTask(2, this), new CallbackHandler(this, 6, result), error -> {
            // A failed load ends the wait at once and hands its error to the waiting caller.
            pendingResult = null;
            result.error = error instanceof Exception ? (Exception) error : new Exception((Throwable) error);
            result.queue.offer(Boolean.FALSE);
        });
        return result;
    }

    @Override
    public void refresh() {
        requestState(false);
    }

    @Override
    public boolean isOnline() {
        if (connectivity == null) {
            return false;
        }
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public CountState getCountState() {
        return state;
    }

    /** Once the terms are accepted on the first run, the feed is loaded at once. */
    @Override
    public void apply() {
        requestState(true);
    }
}
