package app.api;

import app.capture.listener.AuthProvider;
import app.data.model.LoginResponse;
import app.data.model.UserProfile;
import app.error.BareCodedException;
import app.loader3.AdsManager;
import app.prefs.AppPrefs;
import app.prefs.PrefStore;
import app.util2.Utils2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The account on the app's server: its session (the tokens LoginResponse saves, renewed with the
 * credential of the sign-in method), and its profile, kept in the preferences under "user_*" when
 * fetched, so the screens read it without a request. Signing out leaves "outlast" and "email_last",
 * which the sign-in screens' wait before another account reads.
 */
public final class AccountService implements AccountManager {
    public final AppPrefs prefs;
    public final api.ApiService api;
    public final AuthProvider google;
    public final AdsManager ads;

    public AccountService(AppPrefs prefs, api.ApiService api, AuthProvider google, AdsManager ads) {
        this.prefs = prefs;
        this.api = api;
        this.google = google;
        this.ads = ads;
    }

    @Override
    public boolean isSignedIn() {
        return prefs.isSignedIn();
    }

    /** The signed-in account's name; null when signed out. */
    @Override
    public String getAccountName() {
        return isSignedIn() ? getSettings().getUsername() : null;
    }

    /** The account takes the name chosen on the last sign-in step; false when the server refuses it. */
    @Override
    public boolean checkPassword(String name) {
        if (!isSignedIn() || Utils2.isBlank(name)) {
            return false;
        }
        try {
            Response<UserProfile> response = api.setUsername(name.trim()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            saveProfile(response.body());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getToken() {
        return prefs.getToken();
    }

    /**
     * True when the server lets the credential (a password, else the Google id token) sign in and
     * the account behind it carries the typed name. Nothing is saved: the sign-in follows.
     */
    @Override
    public boolean verifyCredentials(String accountName, String password, String token) {
        String credential = password != null ? password : token;
        if (Utils2.isBlank(accountName) || Utils2.isBlank(credential)) {
            return false;
        }
        try {
            Response<LoginResponse> response = api.signIn(password != null ? "password" : "google", credential,
                    ads.getDeviceId()).execute();
            LoginResponse login = response.body();
            return response.isSuccessful() && login != null && accountName.trim().equalsIgnoreCase(login.getUserName());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The profile as last fetched; refreshSession keeps it current, so screens may read it on the
     * main thread. An account never fetched (or signed out) gives an empty profile.
     */
    @Override
    public UserProfile fetchProfile(boolean refresh) {
        return getSettings();
    }

    /** An account with a session (its token) is enabled; a name alone is not. */
    @Override
    public AccountState createAccountState(String accountName, String session) {
        AccountState state = Utils2.isBlank(session) ? AccountState.forName(accountName) : new AccountState(true, accountName);
        // Method 0 renews the session with its refresh token, so it stays without a new sign-in.
        state.rememberMe = getStatus() == 0;
        return state;
    }

    /**
     * Ends the session: with stampLogout as the user's own sign-out (the time and the Google
     * account are kept for the wait before another account signs in), with signOutGoogle the
     * Google client's sign-in too.
     */
    @Override
    public void setSyncFlags(boolean stampLogout, boolean signOutGoogle) {
        PrefStore store = prefs.store;
        if (stampLogout) {
            store.putValue("outlast", System.currentTimeMillis());
            store.putValue("email_last", store.getString("GoogleEmail", ""));
        }
        if (signOutGoogle) {
            google.signOut();
        }
        prefs.clearSession();
        clearProfile();
    }

    /**
     * Drops what a session that can no longer make calls left behind: a sign-in without a token
     * ends, and a signed-out account keeps no profile.
     */
    @Override
    public void signOut() {
        if (isSignedIn() && Utils2.isBlank(prefs.getToken())) {
            prefs.clearSession();
        }
        if (!isSignedIn()) {
            clearProfile();
        }
    }

    /**
     * Signs in again with the method's credential (the refresh token for 0, the Google id token
     * for 1) when forced, or when the token has expired, then fetches the profile. Signed out
     * (method -1), there is nothing to renew; unforced, only a signed-in account is renewed.
     * A refusal throws the server's answer as a BareCodedException with the HTTP code.
     */
    @Override
    public void refreshSession(boolean force) throws IOException {
        int method = getStatus();
        String credential = method == 0 ? prefs.store.getString("RefreshToken", null)
                : method == 1 ? prefs.getGoogleIdToken() : null;
        if (method == -1 || (!force && !isSignedIn())) {
            return;
        }
        if (Utils2.isBlank(credential)) {
            throw new IOException("no credential to sign in with");
        }
        long expires = prefs.getSignLast() + prefs.store.getInt(0, "TokenExpireIn") * 1000L;
        if (force || !isSignedIn() || Utils2.isBlank(prefs.getToken()) || System.currentTimeMillis() >= expires) {
            Response<LoginResponse> response = api.signIn(method == 0 ? "refresh_token" : "google", credential,
                    ads.getDeviceId()).execute();
            LoginResponse login = check(response);
            login.saveSession(prefs);
            prefs.store.putValue("IsSignIn", true);
            prefs.store.putValue("SignLast", System.currentTimeMillis());
        }
        saveProfile(check(api.getProfile().execute()));
    }

    /** The profile as last fetched (empty before the first fetch). */
    @Override
    public UserProfile getSettings() {
        PrefStore store = prefs.store;
        JsonObject json = new JsonObject();
        json.addProperty("id", store.getString("user_id", null));
        json.addProperty("username", store.getString("user_username", null));
        json.addProperty("email", store.getString("user_email", null));
        json.addProperty("isPremium", store.getBoolean("user_premium", false));
        json.addProperty("reputations", store.getInt(0, "user_reputations"));
        return new Gson().fromJson(json, UserProfile.class);
    }

    @Override
    public AccountState getCurrentState() {
        AccountState state = createAccountState(getAccountName(), isSignedIn() ? getToken() : null);
        state.label = isSignedIn() ? getSettings().getEmail() : null;
        return state;
    }

    /** The sign-in method: -1 none, 0 the server's refresh token, 1 Google. */
    @Override
    public int getStatus() {
        return prefs.store.getInt(-1, "SignInMethod");
    }

    private void saveProfile(UserProfile profile) {
        PrefStore store = prefs.store;
        // The store writes no null: a value the server left out is removed instead.
        for (String[] entry : new String[][]{{"user_id", profile.getId()}, {"user_username", profile.getUsername()},
                {"user_email", profile.getEmail()}}) {
            if (entry[1] == null) {
                store.remove2(entry[0]);
            } else {
                store.putValue(entry[0], entry[1]);
            }
        }
        store.putValue("user_premium", profile.isPremium());
        store.putValue("user_reputations", profile.getReputations());
        // The cloud actions the account may use, in the String form AppPrefs.isPersonalized reads.
        java.util.Set<String> personalized = new java.util.HashSet<>();
        if (profile.getPersonalized() != null) {
            for (Integer action : profile.getPersonalized()) {
                personalized.add(String.valueOf(action));
            }
        }
        store.putStringSet("user_pers", personalized);
        store.putValue("user_lastfetch", System.currentTimeMillis());
    }

    private void clearProfile() {
        for (String key : new String[]{"user_id", "user_username", "user_email", "user_premium", "user_reputations", "user_pers"}) {
            prefs.store.remove2(key);
        }
        prefs.store.putValue("user_lastfetch", 0L);
    }

    private static <T> T check(Response<T> response) throws IOException {
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        }
        ResponseBody error = response.errorBody();
        String message = error == null ? null : error.string();
        throw new BareCodedException(message).withCode(response.code());
    }

    /** The cloud actions the signed-in account's profile has personalised. */
    @Override
    public java.util.Set<app.model7.CloudAction> getCloudActions() {
        java.util.Set<app.model7.CloudAction> actions = java.util.EnumSet.noneOf(app.model7.CloudAction.class);
        for (app.model7.CloudAction action : app.model7.CloudAction.values()) {
            if (prefs.isPersonalized(action)) {
                actions.add(action);
            }
        }
        return actions;
    }
}
