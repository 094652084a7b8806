/*
 * Resolves the bytes for a resource named by the idGenerator's relative path and names the files
 * that hold it. fetchFromNetwork first takes data the store already holds, and only then picks a
 * download: a full one when a marker file exists and the store's crypto is available, otherwise a
 * thumbnail or cover chosen by entryType. Failures are reported as NotFoundCheckedException.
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
import app.data.Slot;
import app.model4.MacroRecord;
import app.error.NotFoundCheckedException;
import app.error.TimeoutCheckedException;
import app.text.TextAppearanceHelper;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public abstract class CachedFetchTask<T> extends ResourceCache<T> {

    /**
     * Chooses the reduced download: 0 gives the thumbnail, 1 the cover, and any other value throws
     * NotFoundCheckedException. It starts at 0, so the thumbnail is used until a caller sets it.
     */
    public int entryType;

    public CachedFetchTask(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheSpec cacheSpec, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheSpec, resultCache, deviceInfo, cacheState, loadListener, macroRecord);
    }

    @Override
    public final Slot<byte[]> fetchFromNetwork() throws NotFoundCheckedException, TimeoutCheckedException, IOException
    {
        MacroRecord idGen = this.idGenerator;
        String relativePath = idGen.getRelativePath();
        ResourceStorage store = this.store;

        File markerFile = store.findFileBySuffix(relativePath, ResourceStorage.MARKER_SUFFIX);

        // All three checks must pass for a full download. A marker that is a directory, or
        // unavailable crypto, falls back to the entryType choice.
        boolean isFullSize = markerFile != null && markerFile.isFile() && store.crypto.isAvailable();

        Slot<byte[]> result;
        try {
            // Stored data wins, so no download is made whenever this returns non-null.
            Slot<byte[]> actived = store.loadRawData();
            if (actived != null) {
                return actived;
            }

            DownloadApi remote = this.remote;
            if (isFullSize) {
                result = remote.downloadFull(idGen);
            } else {
                switch (this.entryType) {
                    case 0:
                        result = remote.downloadThumbnail(idGen);
                        break;
                    case 1:
                        result = remote.downloadCover(idGen);
                        break;
                    default:
                        throw new NotFoundCheckedException();
                }
            }
            return result;
        } catch (GeneralSecurityException e) {
            throw new NotFoundCheckedException();
        }
    }

    @Override
    public final File getCacheFile() {
        String relativePath = this.idGenerator.getRelativePath();
        // The cache file and the temp file share the directory and relative path the store
        // assigns, and differ only in the suffix appended to the name.
        return new File(this.store.directoryFor(relativePath), TextAppearanceHelper.newBuilder(relativePath).append(ResourceStorage.CACHE_SUFFIX).toString());
    }

    @Override
    public final File getTempFile() {
        String relativePath = this.idGenerator.getRelativePath();
        return new File(this.store.directoryFor(relativePath), TextAppearanceHelper.newBuilder(relativePath).append(ResourceStorage.TEMP_SUFFIX).toString());
    }

    @Override
    public final void write(Slot<byte[]> slot, boolean fully)
            throws NotFoundCheckedException {
        try {
            this.store.saveResult(this.idGenerator.getRelativePath(), slot, fully);
        } catch (Exception e) {
            throw new NotFoundCheckedException();
        }
    }
}
