package app.capture;

import app.api.ResourceLoader;
import app.badge.CountState;
import app.data.model.HomeResponse;
import app.fileutil.ResourceStorage;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;

import java.io.File;

/**
 * Keeps the home feed: FetchTask kind 2 loads it with the stored review frequency and PSA
 * version and saves it here; CallbackHandler mode 6 then stamps "NotiLast" and hands it to the
 * count state.
 */
public final class OverlayStateController {
    public final ResourceStorage settings;
    public final AppPrefs storage;
    public final Settings2 prefs;
    public final ResourceLoader api;
    public final CountState state;
    /** The result a caller waits on while a load runs; cleared when the feed arrives. */
    public Object pendingResult;

    public OverlayStateController(ResourceStorage settings, AppPrefs storage, Settings2 prefs, ResourceLoader api, CountState state) {
        this.settings = settings;
        this.storage = storage;
        this.prefs = prefs;
        this.api = api;
        this.state = state;
    }

    /** Writes the feed as JSON into the data folder, beside the other cached states. */
    public void saveHome(HomeResponse response) {
        File file = settings.getMetaFile("home");
        file.getParentFile().mkdirs();
        settings.files.writeText(file.getAbsolutePath(), settings.converter.converter.toJson(response));
    }
}
