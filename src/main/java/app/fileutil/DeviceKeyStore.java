package app.fileutil;

import java.security.KeyStore;

/**
 * The device's key store, which the full payload of a downloaded macro is opened with (its section
 * key is sealed to the device key, app.ui2.BackupDecryptor): the full download is asked for only
 * while the store can be used.
 */
public final class DeviceKeyStore {
    public static final String PROVIDER = "AndroidKeyStore";

    /** Whether the key store can be opened on this device. */
    public boolean isAvailable() {
        try {
            KeyStore.getInstance(PROVIDER).load(null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
