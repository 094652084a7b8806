/*
 * Typed fetch task that decodes by passing the settings items and its
 * ScriptGenerator.ExpressionContext to the inherited context's invokeWithPayload. It uses 1 as the
 * last argument, where the other keyed tasks use 0.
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
import app.codegen.ScriptGenerator;
import app.tracking.TrackerSettings;
import app.clock.CacheClock;

public final class KeyedFetchTaskAlt extends KeyedFetchTaskBase {

    public KeyedFetchTaskAlt(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ScriptGenerator.ExpressionContext listener3) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord, listener3);
    }

    /**
     * Runs under mode 1 from KeyedFetchTaskBase, so TypedFetchTask.decode turns any exception here
     * into a null result.
     */
    @Override
    public final Object fetchValue(TrackerSettings trackerSettings) {
        return context.invokeWithPayload(trackerSettings.items, this.listener3, 1);
    }
}
