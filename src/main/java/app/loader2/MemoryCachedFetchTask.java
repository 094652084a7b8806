/*
 * Fetch task for a single entry kept under key -1 in a separate ResultCache, the same value that
 * currentId returns. fetchFromNetwork records whatever it obtains in lastResult, first from the
 * store and otherwise by downloading with the caller-supplied payload. readFile then decrypts that
 * recorded slot instead of reading the file it is given. Nothing is written to disk, and serialize
 * returns the payload.
 */
package app.loader2;

import android.util.ArrayMap;

import app.network2.NetworkCall;
import app.fileutil.ResourceStorage;
import app.api.DownloadApi;
import app.api.LoadListener;
import app.ui2.BackupDecryptor;
import app.data.DeviceInfo;
import app.data.CacheState;
import app.data.Slot;
import app.model4.MacroRecord;
import app.tracking.TrackerSettings;
import app.error.NotFoundCheckedException;
import app.error.TimeoutCheckedException;
import app.clock.CacheClock;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.UUID;

public final class MemoryCachedFetchTask extends ResourceCache {
    public final ResultCache memory2;
    /**
     * Set by the caller before fetching. When the store has nothing and this is null,
     * fetchFromNetwork throws NotFoundCheckedException.
     */
    public byte[] payload;
    /**
     * Links fetchFromNetwork to readFile, so readFile has data only after a fetch has run. A null
     * from the store is recorded too, which clears any earlier slot.
     */
    public Slot<byte[]> lastResult;

    public MemoryCachedFetchTask(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache,
                                 DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ResultCache captureBitmapHolder) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord);
        this.memory2 = captureBitmapHolder;
    }

    @Override
    public final Slot<byte[]> fetchFromNetwork() throws NotFoundCheckedException, TimeoutCheckedException, IOException {
        Slot<byte[]> significantUpdate;

        try {
            significantUpdate = this.store.loadRawData();
            this.lastResult = significantUpdate;

            if (significantUpdate != null) {
                return significantUpdate;
            }

            byte[] payload = this.payload;
            if (payload == null) {
                throw new NotFoundCheckedException();
            } else {
                significantUpdate = this.remote.downloadWithKey(this.idGenerator, payload);
                this.lastResult = significantUpdate;
                return significantUpdate;
            }
        } catch (GeneralSecurityException ignored) {
            throw new NotFoundCheckedException();
        }
    }

    @Override
    public final TrackerSettings getMemoryEntry() {
        // The inherited lookup comes first; only when it returns null is the -1 entry in memory2
        // used.
        TrackerSettings loaded = super.getMemoryEntry();
        if (loaded != null) {
            return loaded;
        } else {
            ArrayMap<Integer, TrackerSettings> entries = this.memory2.map;
            Integer key = -1;
            return entries.get(key);
        }
    }

    @Override
    public final int currentId() {
        return -1;
    }

    @Override
    public final File getCacheFile() {
        String relativePath = this.idGenerator.getRelativePath();
        // Each call builds a new random file name in the resource's directory.
        return new File(this.store.directoryFor(relativePath), UUID.randomUUID().toString());
    }

    @Override
    public final File getTempFile() {
        return null;
    }

    @Override
    public final byte[] serialize(Object data) {
        TrackerSettings settings = (TrackerSettings) data;
        return this.payload;
    }

    @Override
    public final TrackerSettings readFile(File cacheFile) throws NotFoundCheckedException, TimeoutCheckedException {
        Slot<byte[]> out = this.lastResult;
        // Only an enabled slot whose code is zero or below is decrypted. For example, code 0 is
        // decrypted, while code 1 or a disabled slot returns null.
        if (out != null && out.enabled && out.code <= 0) {
            byte[] data = out.defaultValue;
            return this.decryptor.decryptBackup(data);
        }
        return null;
    }

    @Override
    public final void putMemory(TrackerSettings trackerItems) {
        ArrayMap<Integer, TrackerSettings> entries = this.memory2.map;
        Integer key = -1;
        entries.put(key, trackerItems);
        // The -1 entry always takes the value, but the shared DEFAULT instance, compared by
        // reference, is kept out of the inherited cache.
        if (trackerItems != TrackerSettings.DEFAULT) {
            super.putMemory(trackerItems);
        }
    }

    @Override
    public final Object decode(TrackerSettings trackerItems) {
        // Decoding only caches the settings under -1 and returns them unchanged.
        ArrayMap<Integer, TrackerSettings> entries = this.memory2.map;
        Integer key = -1;
        entries.put(key, trackerItems);
        return trackerItems;
    }

    @Override
    public final void write(Slot slot, boolean fully) {
    }
}
