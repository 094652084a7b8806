// Stand-in for the ads service (not rebuilt): no ad is loaded or shown; it hands out the advertising device id that the server calls send, made once per install and kept in the preferences.
package app.loader3;

import app.prefs.AppPrefs;

import java.util.UUID;

public class AdsManager {
    public final AppPrefs prefs;

    public AdsManager(AppPrefs prefs) {
        this.prefs = prefs;
    }

    public synchronized String getDeviceId() {
        String id = prefs.store.getString("AdvertisingId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.store.putValue("AdvertisingId", id);
        }
        return id;
    }
}
