package app.ui2;

import app.api.AccountManager;
import app.data.model.UserProfile;
import app.prefs.AppPrefs;

/**
 * What the screens ask about the user: whether the app is signed in (its preferences), the
 * profile of the signed-in account, and the Google account chosen on the device.
 */
public final class AuthManager {
    public final AppPrefs prefs;
    public final AccountManager accounts;
    public final GoogleAuthManager accountInfo;

    public AuthManager(AppPrefs prefs, AccountManager accounts, GoogleAuthManager accountInfo) {
        this.prefs = prefs;
        this.accounts = accounts;
        this.accountInfo = accountInfo;
    }

    public UserProfile fetchProfile(boolean refresh) {
        return accounts.fetchProfile(refresh);
    }
}
