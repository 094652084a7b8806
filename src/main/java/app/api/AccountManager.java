/*
 * Declares the account operations that callers rely on: sign-in state, the account name, password
 * and credential checks, the token, profile fetches and session refresh. It also nests a value
 * holder for one account's state. SessionPresenter checks isSignedIn before acting on input and
 * reads the username from fetchProfile(true).
 */
package app.api;

import app.data.OAuthError;
import app.data.model.UserProfile;

import java.io.IOException;

public interface AccountManager {

  boolean isSignedIn();

  String getAccountName();

  boolean checkPassword(String password);

  String getToken();

  boolean verifyCredentials(String accountName, String password, String token);

  UserProfile fetchProfile(boolean refresh);

  AccountState createAccountState(String accountName, String session);

  void setSyncFlags(boolean syncEnabled, boolean rememberMe);

  void signOut();

  void refreshSession(boolean force) throws IOException;

  UserProfile getSettings();

  AccountState getCurrentState();

  int getStatus();

  /** The cloud actions personalised for the signed-in account (the main screen shows the developer rows for DEVELOPER_PROFILE). */
  java.util.Set<app.model7.CloudAction> getCloudActions();

  /**
   * Holds one account's name and enabled flag as final fields; session, label and rememberMe stay
   * mutable and start as null or false after construction.
   */
  final class AccountState {
    public final String accountName;
    public final boolean enabled;
    public OAuthError session;
    public String label;
    public boolean rememberMe;

    public AccountState(boolean enabled, String accountName) {
      this.enabled = enabled;
      this.accountName = accountName;
    }

    /**
     * Builds a disabled state for the given name, because enabled is passed as false.
     */
    public static AccountState forName(String name) {
      return new AccountState(false, name);
    }
  }
}
