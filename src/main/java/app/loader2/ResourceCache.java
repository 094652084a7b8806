package app.loader2;

import app.api.DownloadApi;
import app.api.LoadListener;
import app.attributes.FlowUtils;
import app.capture.listener.CacheSpec;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.data.Slot;
import app.error.NotFoundCheckedException;
import app.error.TimeoutCheckedException;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.network2.NetworkCall;
import app.rx.CallbackConsumerObserver;
import app.tracking.TrackerSettings;
import app.ui2.BackupDecryptor;
import app.util4.ThrowingConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Loads one macro's payload: from memory, else from its cache file, else from the server (then
 * written to the cache); the payload is decrypted into its settings, kept in memory and decoded
 * into what the subclass gives its callback. Subclasses say where the cache file lies, how the
 * payload is fetched and written, and what the settings decode to.
 */
public abstract class ResourceCache<T> {
    public final NetworkCall context;
    public final ResourceStorage store;
    public final DownloadApi remote;
    public final BackupDecryptor decryptor;
    public final CacheSpec cacheSpec;
    public final ResultCache memory;
    public final DeviceInfo deviceInfo;
    public final CacheState cacheState;
    public final LoadListener loadListener;
    public final MacroRecord idGenerator;

    /** Gets the decoded result on the main thread. */
    public ThrowingConsumer callback;
    /** Hears of failures, with a status code and a text. */
    public StatusListener listener;
    /** The running load (or refresh), disposed on cancel. */
    public Disposable subscription;
    public volatile boolean cancelled;

    public ResourceCache(NetworkCall context, ResourceStorage store, DownloadApi remote, BackupDecryptor decryptor,
                         CacheSpec cacheSpec, ResultCache memory, DeviceInfo deviceInfo, CacheState cacheState,
                         LoadListener loadListener, MacroRecord idGenerator) {
        this.context = context;
        this.store = store;
        this.remote = remote;
        this.decryptor = decryptor;
        this.cacheSpec = cacheSpec;
        this.memory = memory;
        this.deviceInfo = deviceInfo;
        this.cacheState = cacheState;
        this.loadListener = loadListener;
        this.idGenerator = idGenerator;
    }

    /** The payload as the server gives it. */
    public abstract Slot<byte[]> fetchFromNetwork() throws NotFoundCheckedException, TimeoutCheckedException, IOException;

    /** Stores a fetched payload; fully is false for a partial one. */
    public abstract void write(Slot<byte[]> slot, boolean fully) throws NotFoundCheckedException;

    public abstract File getCacheFile();

    /** Where a download in progress is kept, or null when there is none. */
    public abstract File getTempFile();

    public abstract byte[] serialize(Object data) throws NotFoundCheckedException;

    public abstract Object decode(TrackerSettings settings);

    /** The key of this payload in memory. */
    public int currentId() {
        return idGenerator.getMacroId();
    }

    public TrackerSettings getMemoryEntry() {
        return memory.map.get(currentId());
    }

    public void putMemory(TrackerSettings settings) {
        memory.map.put(currentId(), settings);
    }

    /** Reads and decrypts a cache file; null when there is none. */
    public TrackerSettings readFile(File cacheFile) throws NotFoundCheckedException, TimeoutCheckedException {
        if (cacheFile == null || !cacheFile.isFile()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(cacheFile.toPath());
        } catch (IOException e) {
            throw new NotFoundCheckedException();
        }
        return decryptor.decryptBackup(bytes);
    }

    /** Loads and decodes at once on the calling thread; null when the payload can't be had. */
    public final Object load() {
        try {
            return fetch();
        } catch (Exception e) {
            return null;
        }
    }

    /** The load itself, run off the main thread. */
    public final Object fetch() throws Exception {
        TrackerSettings settings = getMemoryEntry();
        if (settings == null) {
            settings = readFile(getCacheFile());
            if (settings == null) {
                if (cancelled) {
                    throw new NotFoundCheckedException();
                }
                File temp = getTempFile();
                try {
                    write(fetchFromNetwork(), true);
                } finally {
                    // A download that did not finish leaves nothing half written behind.
                    if (temp != null && temp.exists()) {
                        temp.delete();
                    }
                }
                settings = readFile(getCacheFile());
            }
            if (settings == null) {
                throw new NotFoundCheckedException();
            }
            putMemory(settings);
        }
        return decode(settings);
    }

    /** Starts the load; the result goes to the callback, a failure to the listener. */
    public final synchronized CallbackConsumerObserver createDisposable() {
        CallbackConsumerObserver observer = FlowUtils.runAsync(this::fetch, new ResultDelivery(this), new FailureDelivery(this));
        subscription = observer;
        return observer;
    }

    public final synchronized void cancel() {
        cancelled = true;
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /** Cancels the load and lets go of the listeners. */
    public final synchronized void release() {
        cancel();
        callback = null;
        listener = null;
    }

    static final class ResultDelivery implements ThrowingConsumer {
        final ResourceCache cache;

        ResultDelivery(ResourceCache cache) {
            this.cache = cache;
        }

        @Override
        public void accept(Object result) throws Exception {
            ThrowingConsumer callback = cache.callback;
            if (!cache.cancelled && callback != null) {
                callback.accept(result);
            }
        }
    }

    static final class FailureDelivery implements ThrowingConsumer {
        final ResourceCache cache;

        FailureDelivery(ResourceCache cache) {
            this.cache = cache;
        }

        @Override
        public void accept(Object error) {
            StatusListener listener = cache.listener;
            if (cache.cancelled || listener == null) {
                return;
            }
            // A payload that is not there (or cannot be read) is status 2; others carry their text.
            listener.onMessage(error instanceof NotFoundCheckedException ? 2 : 0, ((Throwable) error).getMessage());
        }
    }
}
