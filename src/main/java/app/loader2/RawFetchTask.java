/*
 * Typed fetch task that decodes by sending the settings items to the context's invokeWithPayload
 * with null as the second argument and 0 as the third. Unlike the cache and keyed tasks, it takes
 * its mode from the caller, so decode may take either branch.
 */
package app.loader2;

import app.capture.listener.CacheSpec;
import app.network2.NetworkCall;
import app.fileutil.ResourceStorage;
import app.api.DownloadApi;
import app.api.LoadListener;
import app.ui2.BackupDecryptor;
import app.data.DeviceInfo;
import app.data.CacheState;
import app.model4.MacroRecord;
import app.tracking.TrackerSettings;

public final class RawFetchTask extends TypedFetchTask {

    public RawFetchTask(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheSpec cacheSpec, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, int mode) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheSpec, resultCache, deviceInfo, cacheState, loadListener, macroRecord, mode);
    }

    /**
     * Under mode 0, decode keeps this result only if it is a List. Under other modes it is
     * returned as is, and exceptions become null.
     */
    @Override
    public final Object fetchValue(TrackerSettings trackerSettings) {
        return context.invokeWithPayload(trackerSettings.items, null, 0);
    }
}
