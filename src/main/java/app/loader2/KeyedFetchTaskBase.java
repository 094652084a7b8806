/*
 * Base for keyed fetch tasks. It stores the ScriptGenerator.ExpressionContext that subclasses
 * forward on every fetchValue call.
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
import app.clock.CacheClock;

public abstract class KeyedFetchTaskBase extends TypedFetchTask {
    public final ScriptGenerator.ExpressionContext listener3;

    public KeyedFetchTaskBase(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ScriptGenerator.ExpressionContext listener3) {
        // The mode is fixed at 1, so decode in every subclass returns fetchValue's value directly
        // and catches its exceptions.
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord, 1);
        this.listener3 = listener3;
    }
}
