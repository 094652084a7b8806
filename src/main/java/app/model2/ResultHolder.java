/*
 * Holds one UserSessionApi, passed to the constructor and kept in a final field.
 */
package app.model2;

import app.api2.UserSessionApi;

public final class ResultHolder {
    public final UserSessionApi result;

    public ResultHolder(UserSessionApi provider) {
        this.result = provider;
    }
}
