package app.loader2;

import app.api.DownloadApi;
import app.api.EntryInfo;
import app.api.LoadListener;
import app.capture.listener.CacheSpec;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.network2.NetworkCall;
import app.tracking.TrackerSettings;
import app.ui2.BackupDecryptor;
import app.ui2.ResolverChain;
import holder.ConfigBundle;

/**
 * Loads the macro to play (ProcessorFactory.createSession): its payload from memory, the cache
 * file or the server, to be decoded into the ConfigBundle the player applies (TaskResultHandler).
 * The flags say which sources the session may use; the player sets them before it starts.
 */
public final class ResponseLoader extends CachedFetchTask {
    public final ResolverChain dispatcher;
    public final EntryInfo sink;
    public boolean forceRefresh;
    public boolean allowStale;
    public boolean allowExpired;
    public boolean allowCache;
    public boolean allowNetwork;
    public boolean keepRaw;
    public boolean useCache;
    public int position = -1;
    /** Handles the clicks of the play overlay the loaded macro shows. */
    public Object clickListener;

    public ResponseLoader(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi,
                          BackupDecryptor backupDecryptor, CacheSpec cacheSpec, ResultCache resultCache,
                          DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener,
                          MacroRecord macroRecord, ResolverChain dispatcher, EntryInfo sink) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheSpec, resultCache, deviceInfo,
                cacheState, loadListener, macroRecord);
        this.dispatcher = dispatcher;
        this.sink = sink;
    }

    @Override
    public final byte[] serialize(Object data) throws app.error.NotFoundCheckedException {
        // A played macro is only read, never written back.
        throw new app.error.NotFoundCheckedException();
    }

    /**
     * The settings are the macro's decrypted program. Like the other payload loaders, it is run on
     * the loader's request interpreter (its third declaration is called with the entry info): what
     * it gives back is the player's ConfigBundle, which the upgrade stages then bring to the
     * current format version. A program without that declaration gives no bundle (null).
     */
    @Override
    public final Object decode(TrackerSettings settings) {
        ConfigBundle bundle = (ConfigBundle) context.invokeWithPayload(settings.items, sink, 0);
        dispatcher.resolve(bundle);
        return bundle;
    }
}
