/*
 * Typed fetch task that decodes by sending the settings items and its stored ConfigLoader to the
 * inherited context through invokeWithPayload, with 1 as the last argument. CacheFetchTaskBase
 * fixes the mode at 1.
 */
package app.loader2;

import app.network2.NetworkCall;
import app.fileutil.ResourceStorage;
import app.api.DownloadApi;
import app.api.LoadListener;
import app.ui2.BackupDecryptor;
import app.data.DeviceInfo;
import app.data.CacheState;
import app.model4.MacroRecord;
import app.query.builder.ConfigLoader;
import app.tracking.TrackerSettings;
import app.clock.CacheClock;

public final class CacheFetchTaskAlt extends CacheFetchTaskBase {

    public CacheFetchTaskAlt(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ConfigLoader cacheSpec) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord, cacheSpec);
    }

    /**
     * Called from TypedFetchTask.decode. Under mode 1, any exception thrown here is caught there
     * and the decoded value becomes null.
     */
    @Override
    public final Object fetchValue(TrackerSettings trackerSettings) {
        return context.invokeWithPayload(trackerSettings.items, this.cacheSpec, 1);
    }
}
