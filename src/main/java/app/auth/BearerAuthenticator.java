package app.auth;

import app.core.ValueSupplier;

import app.loader3.SignInManager;

import app.prefs.AppPrefs;

import app.util2.AppUtils;

import java.io.EOFException;
import java.util.Objects;
import java.util.Random;

import r8.D_2;
import r8.b_2;
import r8.y_2;

public final class BearerAuthenticator implements b_2 {
    public final AppPrefs tokenProvider;
    public final ValueSupplier networkMonitor;

    public BearerAuthenticator(AppPrefs tokenProvider, ValueSupplier networkMonitor) {
        this.tokenProvider = tokenProvider;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public final y_2 a(D_2 response) throws EOFException {
        Random random = AppUtils.RANDOM;

        // Give up once three responses are chained.
        D_2 curr = response;
        int responseCount = 1;
        // Counts this response plus each link via q; three proceeds, a fourth returns null.
        while ((curr = curr.q) != null) {
            if (++responseCount > 3) break;
        }
        if (responseCount > 3) return null;

        // Read before locking so a thread that waited on the lock can tell another thread already
        // renewed the token and skip its own sign-in.
        String token = this.tokenProvider.getToken();
        synchronized (this) {
            // Sign in again only if the token has not changed meanwhile.
            String newToken = tokenProvider.getToken();
            if (Objects.equals(newToken, token)) {
                SignInManager signInManager = (SignInManager) networkMonitor.get2();
                if (!signInManager.signInIfNeeded()) {
                    return null;
                }
            }
        }

        y_2.a_2 builder = response.h.a();
        // Read again so the header carries any token renewed inside the lock.
        builder.c.d("Authorization", "Bearer " + tokenProvider.getToken());
        return builder.a();
    }
}
