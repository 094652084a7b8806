package app.loader2;

import app.api.DownloadApi;
import app.api.LoadListener;
import app.api2.UserSessionApi;
import app.badge.SettingsHolder;
import app.capture.listener.CacheSpec;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.network2.NetworkCall;
import app.tracking.TrackerSettings;
import app.ui2.BackupDecryptor;

/**
 * Builds the payload of the macro a session edits (ProcessorFactory.createPayload) and answers
 * whether it was stored (await). The payload's bytes are made from the session's settings
 * (serialize). The payload is the program that builds the macro's parts again when it is played
 * (ResponseLoader.decode), sealed as BackupDecryptor opens it; its statements are stored in the
 * hidden encoded program format (app.codec.ObjectStreamReader), and no writer of it is in the tree,
 * so the work fails with that message.
 */
public final class BooleanLoader extends CachedFetchTask {
    public final SettingsHolder holder;
    public final UserSessionApi session;
    /** The key the payload is written with; null for the stored one. */
    public byte[] key;

    public BooleanLoader(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi,
                         BackupDecryptor backupDecryptor, CacheSpec cacheSpec, ResultCache resultCache,
                         DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener,
                         MacroRecord macroRecord, SettingsHolder holder, UserSessionApi session) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheSpec, resultCache, deviceInfo,
                cacheState, loadListener, macroRecord);
        this.holder = holder;
        this.session = session;
    }

    /** Stores the payload made from the session's settings: TRUE once it is written. */
    public final Boolean await() throws Exception {
        write(new app.data.Slot<>(true, 0, null, 0, key, serialize(holder)), true);
        return Boolean.TRUE;
    }

    @Override
    public final byte[] serialize(Object data) {
        throw new UnsupportedOperationException("Writing the payload of macro " + idGenerator.getMacroId()
                + " is not in the program: its body is a program in the hidden encoded format ObjectStreamReader reads");
    }

    @Override
    public final Object decode(TrackerSettings settings) {
        // What is stored answers whether the payload is there.
        return Boolean.valueOf(settings != null);
    }
}
