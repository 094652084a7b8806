package app.api2;

import app.badge.SettingsHolder;

import app.loader2.ResultCache;

/**
 * Abstraction over the user account state, providing access to the account name,
 * the settings holder and the result cache.
 */
public interface AccountState {

    /**
     * Returns the name of the current account.
     *
     * @return account name string
     */
    String getAccountName();

    /**
     * Returns the current settings holder.
     *
     * @return settings holder
     */
    SettingsHolder getAuthState();

    /**
     * Returns the result cache for this account.
     *
     * @return result cache
     */
    ResultCache getStorage();

    /**
     * Updates the stored name for the current account.
     *
     * @param name new account name string
     */
    void setAccountName(String name);
}
