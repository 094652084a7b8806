package app.ui2;

import android.util.ArrayMap;

import app.api.AccountManager;
import app.api.TaskHandle;
import app.attributes.ResultBundle;
import app.badge.SettingsHolder;
import app.ads.MacroData;
import app.data.DeviceInfo;
import app.data.Slot;
import app.data.model.PackageInfo2;
import app.error.DetailedException;
import app.error.TimeoutCheckedException;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.loader3.AdsManager;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.prefs.AppPrefs;
import data.repository.ItemRepository;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Base of the macro download and install loaders: a subclass picks the fetch of its task handle
 * for a request type (request) and builds the stored record (createRequest); install runs the
 * request. The record id doubles as the key of the request queue's task, which the callers remove
 * when install returns or throws.
 */
public abstract class BaseLoader {
    public final ResourceStorage keyStore;
    public final TaskHandle taskHandle;
    public final DeviceInfo appContext;
    public final AccountManager accountManager;
    public final AppPrefs prefs;
    public final AdsManager adsManager;
    public final ProcessorFactory requestQueue;
    public final ItemRepository repository;
    public final ResolverChain resolver;

    public BaseLoader(ResourceStorage keyStore, TaskHandle taskHandle, DeviceInfo appContext,
                      AccountManager accountManager, AppPrefs prefs, AdsManager adsManager,
                      ProcessorFactory requestQueue, ItemRepository repository, ResolverChain resolver) {
        this.keyStore = keyStore;
        this.taskHandle = taskHandle;
        this.appContext = appContext;
        this.accountManager = accountManager;
        this.prefs = prefs;
        this.adsManager = adsManager;
        this.requestQueue = requestQueue;
        this.repository = repository;
        this.resolver = resolver;
    }

    /** Builds the record to store from the installed task, the macro's data and its package. */
    public abstract MacroRecord createRequest(MacroRecord task, MacroData data, PackageInfo2 info);

    /** Sends the request of the given type for the macro id; null when the type has none. */
    public abstract Slot request(MacroRecord task, int macroId, int type, ArrayMap params)
            throws TimeoutCheckedException, IOException, GeneralSecurityException;

    public void start() {
        taskHandle.start();
    }

    /** Stops the fetch in flight. */
    public void cancel() {
        taskHandle.cancel();
    }

    /**
     * Fetches the macro for the task. A refused answer (a slot that is not enabled) fails with the
     * server's message, which the request task's listener shows as it is. How the downloaded file
     * becomes the macro's bundle is in no file of the program, so a delivered macro fails here
     * with that message.
     */
    public final MacroRecord install(MacroRecord task, int macroId, int type, ArrayMap params) {
        Slot slot;
        try {
            slot = request(task, macroId, type, params);
        } catch (TimeoutCheckedException | IOException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        if (!slot.enabled)
            throw new DetailedException(slot.features);
        throw new UnsupportedOperationException("Installing macro " + macroId + " from its "
                + slot.size + " downloaded bytes is not in the program");
    }

    /**
     * Puts the downloaded records into the holder. The header stays the installed one: a subclass
     * copies what it keeps of the new header.
     */
    public void applyResults(SettingsHolder holder, AccountRecord header, TextRecord body,
                             ScriptRecord icon, SettingsRecord stroke, ResultBundle result) {
        holder.bodySpec = body;
        holder.iconSpec = icon;
        holder.strokeSpec = stroke;
    }
}
