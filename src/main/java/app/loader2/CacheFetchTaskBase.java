/*
 * Shared base for the two cache fetch variants. It keeps the ConfigLoader that each fetchValue
 * forwards to the context.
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
import app.clock.CacheClock;

public abstract class CacheFetchTaskBase extends TypedFetchTask {
    public final ConfigLoader cacheSpec;

    public CacheFetchTaskBase(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ConfigLoader cacheSpec) {
        // The mode is always 1 here, so TypedFetchTask.decode returns fetchValue's result as is
        // and maps exceptions to null.
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord, 1);
        this.cacheSpec = cacheSpec;
    }
}
