package app.loader3;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * The key the store's search requests send with the query (RemoteApi.searchItems, findItems), so
 * the server can answer for this client: made once per run from a secure random source and kept
 * in memory.
 */
public final class KeyStore2 {

    private final SecureRandom random = new SecureRandom();

    private String key;

    public synchronized String getKey() {
        if (key == null) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return key;
    }

    public String read() {
        return getKey();
    }
}
