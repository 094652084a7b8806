package app.util2;

import android.content.Context;

import app.api.CertificateProvider;
import app.prefs2.Settings2;

import java.security.GeneralSecurityException;

/**
 * The keys the macros' files are encrypted with. They are made once per installation
 * (CryptoUtils.generateKeys) and kept in the settings under "SessionsToken", sealed with the
 * device key store's RSA key (CryptoUtils.rsaEncrypt), never in plain text. The older "kok"
 * value held keys in plain text; FileMigrationViewModel moves the files from those to these.
 */
public final class CryptoManager implements CertificateProvider {
    public static final String KEY = "SessionsToken";

    public final Context context;
    public final Settings2 settings;
    private CryptoUtils.SecretKeys keys;

    public CryptoManager(Context context, Settings2 settings) {
        this.context = context;
        this.settings = settings;
    }

    /** The stored keys, made and stored first when there are none; null when the key store fails. */
    @Override
    public CryptoUtils.SecretKeys getCertificate() {
        try {
            return getSigningCertificate();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The stored keys, made and stored first when there are none. */
    @Override
    public synchronized CryptoUtils.SecretKeys getSigningCertificate() throws GeneralSecurityException {
        if (keys == null && Utils2.isBlank(settings.getSessionsToken())) {
            CryptoUtils.SecretKeys made = CryptoUtils.generateKeys();
            try {
                settings.prefs.putValue(KEY, CryptoUtils.rsaEncrypt(context, made.toString()));
            } catch (java.io.IOException e) {
                throw new GeneralSecurityException(e);
            }
            keys = made;
        }
        return getRootCertificate();
    }

    /** Whether keys are stored and the device key store opens them. */
    @Override
    public boolean isValid() {
        try {
            return getRootCertificate() != null;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** The stored keys, opened with the device key store; fails when none are stored or they do not open. */
    @Override
    public synchronized CryptoUtils.SecretKeys getRootCertificate() throws GeneralSecurityException {
        if (keys != null) {
            return keys;
        }
        String sealed = settings.getSessionsToken();
        if (Utils2.isBlank(sealed)) {
            throw new GeneralSecurityException("No keys are stored");
        }
        try {
            keys = CryptoUtils.parseKeys(CryptoUtils.rsaDecrypt(context, sealed));
        } catch (java.io.IOException | IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        return keys;
    }
}
