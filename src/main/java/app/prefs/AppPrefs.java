/*
 * Reads and writes named app settings through a PrefStore: session tokens, sign-in state, terms
 * acceptance, tutorial and stats timestamps, purchases and personalization flags. Each getter
 * supplies its own default for a missing key. Defaults differ between getters: null, -1, 0, false,
 * "Anon", an empty string, the current time. PrefStore's getLong and getInt take the default
 * before the key. clearSession resets the sign-in state by removing token keys and zeroing
 * timestamps.
 */
package app.prefs;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.model7.CloudAction;

public final class AppPrefs {
    public final PrefStore store;
    /** When the last backup was restored, in elapsed real time (0 before any). */
    public long lastTimestamp;

    public AppPrefs(PrefStore prefStore) {
        this.store = prefStore;
    }

    public String getToken() {
        return store.getString("Token", null);
    }

    public long getTutorialLast() {
        return store.getLong(0, "TutLast");
    }

    public String getGoogleIdToken() {
        return store.getString("GoogleIdToken", null);
    }

    /**
     * Synchronized so two threads cannot both see a missing id and store different ones. The first
     * call stores a random UUID, and later calls return that same value.
     */
    public synchronized String getDocsId() {
        String id = store.getString("Docs", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.putValue("Docs", id);
        }
        return id;
    }

    public boolean isTermsAccepted() {
        return store.getBoolean("Terms3", false);
    }

    public boolean needsTermsUpdate() {
        // A missing version reads as -1, so this is false until a version of 5 or higher is
        // stored.
        return getTermsVersion() >= 5;
    }

    public boolean isFirstCt() {
        return store.getBoolean("FirstCT", false);
    }

    public long getSignLast() {
        // -1 means never stored, while clearSession writes 0, so the two cases stay
        // distinguishable.
        return store.getLong(-1, "SignLast");
    }

    public final HashSet getPurchases() {
        Set prefurs = store.getStringSet("PurList", null);
        if (prefurs == null) {
            // A missing set gives a fresh empty set. Otherwise a copy is returned, so callers can
            // change it without touching the stored set.
            return new HashSet();
        }
        return new HashSet(prefurs);
    }

    public long getLastStatsTime() {
        long now = System.currentTimeMillis();
        // A missing key reads as the current time rather than zero.
        return store.getLong(now, "StaLast");
    }

    public int getTermsVersion() {
        return store.getInt(-1, "TermsVer");
    }

    public String getUserEmail() {
        return store.getString("user_email", "");
    }

    public boolean isInitialized() {
        return store.getBoolean("Init", false);
    }

    public String getUsername() {
        return store.getString("user_username", "Anon");
    }


    public final boolean isSignedIn() {
        return store.getBoolean("IsSignIn", false);
    }

    public boolean isPersonalized(CloudAction action) {
        if (action == null) {
            return false;
        }

        HashSet set = new HashSet();
        Set personalized = store.getStringSet("user_pers", set);
        // Personalized actions are kept as the string form of getVal, so the lookup must use the
        // same form.
        String actionStr = String.valueOf(action.getVal());
        return personalized.contains(actionStr);
    }

    public final void setSignInMethod(int method) {
        if (method == -1) {
            store.putValue("SignInMethod", -1);
        } else {
            store.putValue("SignInMethod", method);
        }
    }

    public void setLastStatsTime(long time) {
        store.putValue("StaLast", time);
    }

    /**
     * Every key is written with its own asynchronous apply. The email and username keys are left
     * in place.
     */
    public final void clearSession() {
        store.remove2("GoogleIdToken");
        store.remove2("Token");
        store.remove2("RefreshToken");
        store.remove2("TokenExpireIn");
        store.remove2("IsSignIn");
        store.putValue("SignLast", 0L);
        store.putValue("NotiLast", 0L);
        setSignInMethod(-1);
        store.putValue("user_lastfetch", 0L);
    }
}
