/*
 * Base for tasks whose decoded value comes from a subclass's fetchValue. The mode, fixed at
 * construction, decides how that value is returned: mode 0 keeps it only when it is a List and
 * lets exceptions propagate, while any other mode returns it as is and turns exceptions into null.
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

import java.util.List;

public abstract class TypedFetchTask extends CachedFetchTask {
    public final int mode;

    public TypedFetchTask(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheSpec cacheSpec, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, int mode) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheSpec, resultCache, deviceInfo, cacheState, loadListener, macroRecord);
        this.mode = mode;
    }

    @Override
    public final byte[] serialize(Object obj) {
        switch (this.mode) {
            case 0:
            {
                List list = (List) obj;
                throw new java.lang.RuntimeException();
            }
            default:
                throw new java.lang.RuntimeException();
        }
    }

    @Override
    public final Object decode(TrackerSettings trackerSettings)
    {
        // Example: a fetchValue returning a String yields null under mode 0 and the String itself
        // under mode 1. A thrown exception propagates under mode 0 and yields null under mode 1.
        switch (this.mode)
        {
            case 0:
            {
                Object obj = fetchValue(trackerSettings);
                List<?> list = null;
                if (obj instanceof List<?>) {
                    list = (List<?>) obj;
                }
                return list;
            }
            default:
                try {
                    return this.fetchValue(trackerSettings);
                } catch (Exception e) {
                    return null;
                }
        }
    }

    /**
     * Called by decode once per call with the settings being decoded.
     */
    public abstract Object fetchValue(TrackerSettings trackerSettings);
}
