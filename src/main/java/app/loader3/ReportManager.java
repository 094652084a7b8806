package app.loader3;

import android.app.Application;

import app.data.DeviceInfo;
import app.data.Holder;
import app.prefs.AppPrefs;

import stackops.ScriptRunner;

/**
 * Sends the app's periodic status report (the integrity check's, IntegrityCheck) to the server and
 * hands back its token. A report is due once a day after the last one ("StaLast" in the
 * preferences, which reads as "just now" until the first report). The report itself is a request
 * program (app.core.CallbackHandler mode 9) whose runtime is not in the source tree, so fetching
 * the token fails with that runtime's exception.
 */
public final class ReportManager {

    static final long REPORT_INTERVAL_MS = 24L * 60 * 60 * 1000;

    public final ScriptRunner client;

    public final Application application;

    public final DeviceInfo deviceInfo;

    public final AppPrefs appPrefs;

    public final AdsManager adsManager;

    /** The repository host and the deferred callback the graph hands in (types not in the tree). */
    public final Object repositoryHost;

    public final Object deferred;

    public ReportManager(ScriptRunner client, Application application, DeviceInfo deviceInfo, AppPrefs appPrefs, AdsManager adsManager, Object repositoryHost, Object deferred) {
        this.client = client;
        this.application = application;
        this.deviceInfo = deviceInfo;
        this.appPrefs = appPrefs;
        this.adsManager = adsManager;
        this.repositoryHost = repositoryHost;
        this.deferred = deferred;
    }

    public boolean shouldReport() {
        return System.currentTimeMillis() - appPrefs.getLastStatsTime() >= REPORT_INTERVAL_MS;
    }

    /** Forgets when the last report went out (debug builds do it), so the next check sends one. */
    public void release() {
        appPrefs.setLastStatsTime(0L);
    }

    public Holder<String> fetchToken() {
        appPrefs.setLastStatsTime(System.currentTimeMillis());
        throw new UnsupportedOperationException("The status report is a request program; its runtime (stackops) is not in the source tree");
    }
}
