/*
 * Typed fetch task that decodes by passing the settings items and its own
 * ScriptGenerator.ExpressionContext to invokeWithPayload with 0 as the last argument. It extends
 * TypedFetchTask directly and keeps its own field instead of sharing KeyedFetchTaskBase.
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

public final class KeyedFetchTaskDefault extends TypedFetchTask {
    public final ScriptGenerator.ExpressionContext listener4;

    public KeyedFetchTaskDefault(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ScriptGenerator.ExpressionContext listener4) {
        // The mode is fixed at 1, as in KeyedFetchTaskBase, so decode returns fetchValue's result
        // and maps exceptions to null.
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord, 1);
        this.listener4 = listener4;
    }

    /**
     * The result is returned unchanged by decode; only under mode 0 would it have to be a List.
     */
    @Override
    public final Object fetchValue(TrackerSettings trackerSettings) {
        return context.invokeWithPayload(trackerSettings.items, this.listener4, 0);
    }
}
