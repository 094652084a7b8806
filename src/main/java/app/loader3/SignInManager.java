/*
 * Renews a stored sign-in on demand. signInIfNeeded returns false when the prefs say the user is
 * not signed in. Otherwise it reads SignInMethod: 0 sends an EventBatchHandler request with the
 * device id when a refresh token is stored, 1 sends a SessionWriter request with the Google id
 * token, and any other value throws UnsupportedOperationException. A successful response with a
 * body saves its session into AppPrefs and returns true. Any other response throws
 * BareCodedException with the error text and status code.
 */
package app.loader3;

import java.io.IOException;

import app.api.ByteReader;

import app.core.EventBatchHandler;

import app.data.DeviceInfo;

import app.data.Provider;

import app.data.model.LoginResponse;

import app.error.BareCodedException;

import app.prefs.AppPrefs;

import app.prefs.PrefStore;

import app.ui2.ValueSupplier;

import app.util2.SessionWriter;

import app.util2.Utils2;

import stackops.ScriptRunner;

public final class SignInManager {

    public final ScriptRunner client;

    public final AppPrefs appPrefs;

    public final AdsManager adsManager;

    public final DeviceInfo deviceInfo;

    public final ByteReader byteReader;

    public SignInManager(ScriptRunner scriptRunner, AppPrefs appPrefs, AdsManager adsManager, DeviceInfo deviceInfo, ByteReader byteReader, ValueSupplier valueSupplier) {
        this.client = scriptRunner;
        this.appPrefs = appPrefs;
        this.adsManager = adsManager;
        this.deviceInfo = deviceInfo;
        this.byteReader = byteReader;
    }

    public final boolean signInIfNeeded() throws IOException {
        AppPrefs appPrefs = this.appPrefs;
        if (!appPrefs.isSignedIn()) {
            return false;
        }
        PrefStore prefStore = appPrefs.store;
        AdsManager adsManager = this.adsManager;
        retrofit2.Response response = null;
        if (prefStore.getInt(-1, "SignInMethod") == 0) {
            // A blank refresh token means no request is made, and the method ends with false.
            if (!Utils2.isBlank(prefStore.getString("RefreshToken", null))) {
                String deviceId = adsManager.getDeviceId();
                EventBatchHandler eventBatchHandler = new EventBatchHandler(this, 13, deviceId);
                response = ((retrofit2.Call) ((Provider) this.client.evaluate(eventBatchHandler)).get2()).execute();
            }
        } else if (prefStore.getInt(-1, "SignInMethod") == 1) {
            if (!Utils2.isBlank(appPrefs.getGoogleIdToken())) {
                String googleIdToken = appPrefs.getGoogleIdToken();
                String deviceId = adsManager.getDeviceId();
                ScriptRunner scriptRunner = this.client;
                // SessionWriter receives the client, false, the token, the device id, the prefs,
                // the device info and the byte reader.
                SessionWriter sessionWriter = new SessionWriter(scriptRunner, false, googleIdToken, deviceId, appPrefs, this.deviceInfo, this.byteReader);
                response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(sessionWriter)).get2()).execute();
            }
        } else {
            throw new UnsupportedOperationException();
        }
        if (response != null) {
            okhttp3.Response rawResponse = response.raw();
            if (rawResponse.isSuccessful()) {
                // A success status with a null body does not return; it falls through to the throw
                // below. In that case retrofit gives no error body, so the message is null and the
                // code is the success status, for example 200.
                LoginResponse loginResponse = (LoginResponse) response.body();
                if (loginResponse != null) {
                    loginResponse.saveSession(appPrefs);
                    return true;
                }
            }
            okhttp3.ResponseBody errorBody = response.errorBody();
            String message = null;
            if (errorBody != null) {
                message = errorBody.string();
            }
            // The status code is attached, so callers can tell a 401 from other failures.
            throw new BareCodedException(message).withCode(rawResponse.code());
        }
        // Reached only when the chosen method's token was blank and no request was sent.
        return false;
    }
}
