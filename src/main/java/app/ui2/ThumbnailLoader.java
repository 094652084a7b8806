/*
 * Loader built on BaseLoader in which setPriority, writeData and setLimit each fetch a record
 * through the inherited install call, store it, then release queued tasks. Each passes a fresh
 * default MacroRecord and a type code, 5, 4 or 3, the same codes request maps to TaskHandle fetch
 * methods. storeFrame gives the record the id of an existing repository entry, found by macro id
 * or relative path, or else a new row id. releaseFrame runs in finally, so the queue is cleared
 * even when install or storeFrame throws.
 */
package app.ui2;

import android.util.ArrayMap;

import app.ads.MacroData;
import app.attributes.ResultBundle;
import app.api.AccountManager;
import app.api.LoaderCallbacks;
import app.api.TaskHandle;
import app.badge.SettingsHolder;
import app.data.DeviceInfo;
import app.data.Slot;
import app.data.model.PackageInfo2;
import app.error.TimeoutCheckedException;
import app.fileutil.ResourceStorage;
import app.loader2.ProcessorFactory;
import app.loader3.AdsManager;
import app.model4.BaseEntity;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.prefs.AppPrefs;
import app.util2.Utils2;
import data.repository.ItemRepository;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ThumbnailLoader extends BaseLoader implements LoaderCallbacks {
    public ThumbnailLoader(ResourceStorage keyStore, TaskHandle taskHandle, DeviceInfo context,
                           AccountManager sessionManager, AppPrefs prefs, AdsManager settings,
                           ProcessorFactory taskQueue, ItemRepository dataFactory, ResolverChain core2) {
        super(keyStore, taskHandle, context, sessionManager, prefs, settings, taskQueue, dataFactory,
                core2);
    }

    @Override
    public final MacroRecord createRequest(MacroRecord activeEntity,
                                           MacroData updateSearch, PackageInfo2 settings2) {
        // The new record is rebuilt from the macro data and package name, then given the current
        // record's id so that id carries over.
        int newId = activeEntity.getId();
        MacroRecord model2 = MacroRecord.fromMacroData(updateSearch.getMacroId(), updateSearch.getVersionCode(),
                updateSearch, settings2.getPackageName());
        model2.setId(newId);
        return model2;
    }

    public final void releaseFrame(MacroRecord activeId) {
        // Task 0 is removed on each call; the record's own id is removed only when a record
        // exists, since buffer is still null if install threw.
        ProcessorFactory queue = this.requestQueue;
        queue.removeTask(0);
        if (activeId != null)
            queue.removeTask(activeId.getId());
    }

    /**
     * Lookup by macro id runs only for a positive id; otherwise, or when nothing matches, the
     * relative path is tried. A match lends its id and the record is passed to contains; with no
     * match the value from getRowId, narrowed by the int cast, becomes the id.
     */
    public final void storeFrame(MacroRecord activeIcon) {
        BaseEntity entity1 = null;
        ItemRepository dataFactory = this.repository;

        if (activeIcon.getMacroId() > 0)
            entity1 = dataFactory.getAt(activeIcon.getMacroId());

        if (entity1 == null)
            entity1 = dataFactory.findByName(activeIcon.getRelativePath());

        if (entity1 != null) {
            activeIcon.setId(entity1.getId());
            dataFactory.contains(activeIcon);
        } else
            activeIcon.setId((int) dataFactory.getRowId(activeIcon));
    }

    @Override
    public final void setPriority(int group) {
        // A zero or negative group returns before any fetch, so no queue cleanup is needed.
        if (group <= 0)
            return;

        MacroRecord buffer = null;
        try {
            buffer = install(MacroRecord.createDefault(0),
                    group, 5, null);
            storeFrame(buffer);
        } finally {
            releaseFrame(buffer);
        }
    }

    @Override
    public final void writeData(String uniqueKey) throws IOException {
        // A blank key fails before the try block, so releaseFrame is not reached.
        if (Utils2.isBlank(uniqueKey))
            throw new IOException();

        MacroRecord buffer = null;
        try {
            ArrayMap<String, String> params = new ArrayMap<>();
            // The key is stored under the empty-string map key, the same key request reads for
            // type 4; 0 is passed where the other callers pass a number.
            params.put("", uniqueKey);
            buffer = install(MacroRecord.createDefault(0), 0,
                    4, params);
            storeFrame(buffer);
        } finally {
            releaseFrame(buffer);
        }
    }

    @Override
    public final void setLimit(int limit) {
        // A zero or negative limit returns before any fetch, as in setPriority.
        if (limit <= 0)
            return;

        MacroRecord buffer = null;
        try {
            buffer = install(MacroRecord.createDefault(0), limit,
                    3, null);
            storeFrame(buffer);
        } finally {
            releaseFrame(buffer);
        }
    }

    /**
     * Maps the type code to a TaskHandle fetch; any other code returns null. Type 4 ignores
     * activeId and reads its key from params, so params must be non-null for that code.
     */
    @Override
    public final Slot request(MacroRecord activeIcon, int activeId, int type,
                              ArrayMap params) throws TimeoutCheckedException, IOException, GeneralSecurityException {
        TaskHandle taskHandle = this.taskHandle;
        Slot cached = null;

        switch (type) {
            case 5:
                cached = taskHandle.fetchLast(activeId, activeIcon);
                break;
            case 3:
                cached = taskHandle.fetchFourth(activeId, activeIcon);
                break;
            case 4:
                cached = taskHandle.fetchByName(activeIcon, (String) params.get(""));
                break;
        }

        return cached;
    }

    @Override
    public final void applyResults(SettingsHolder itemData, AccountRecord icon1,
                                   TextRecord blockSource1, ScriptRecord icon2, SettingsRecord blockSource2,
                                   ResultBundle blockSource3) {
        // The base results are applied first; only then is the account label copied onto the
        // header record, and only when both records are present.
        super.applyResults(itemData, icon1, blockSource1, icon2, blockSource2, blockSource3);

        final AccountRecord rawSource = itemData.headerSpec;
        if (rawSource != null && icon1 != null)
            rawSource.setLabel(icon1.getLabel());
    }
}
