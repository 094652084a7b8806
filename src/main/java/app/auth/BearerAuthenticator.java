/*
 * Answers OkHttp authentication challenges by signing in again and retrying the failed request
 * with a bearer token read from the preferences. Locking on this instance lets concurrent failing
 * requests share one sign-in.
 */
package app.auth;

import app.data.Provider;

import app.loader3.SignInManager;

import app.prefs.AppPrefs;

import app.util2.AppUtils;

import java.io.IOException;
import java.util.Objects;
import java.util.Random;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class BearerAuthenticator implements Authenticator {
    public final AppPrefs tokenProvider;
    public final Provider networkMonitor;

    public BearerAuthenticator(AppPrefs tokenProvider, Provider networkMonitor) {
        this.tokenProvider = tokenProvider;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        Random random = AppUtils.RANDOM;

        // Give up once three responses are chained.
        Response curr = response;
        // Counts the current response plus each prior one: with three priors the count reaches 4,
        // and null stops the retries.
        int responseCount = 1;
        while ((curr = curr.priorResponse()) != null) {
            if (++responseCount > 3) break;
        }
        if (responseCount > 3) return null;

        // Read before locking so that a token another thread refreshed during the wait shows up as
        // a change.
        String token = this.tokenProvider.getToken();
        synchronized (this) {
            // Sign in again only if the token has not changed meanwhile.
            String newToken = tokenProvider.getToken();
            if (Objects.equals(newToken, token)) {
                SignInManager signInManager = (SignInManager) networkMonitor.get2();
                // Returning null makes OkHttp hand the failed response to the caller.
                if (!signInManager.signInIfNeeded()) {
                    return null;
                }
            }
        }

        Request.Builder builder = response.request().newBuilder();
        // Read again so the retry carries any token refreshed above.
        builder.header("Authorization", "Bearer " + tokenProvider.getToken());
        return builder.build();
    }
}
