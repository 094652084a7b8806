/*
 * Decrypts a backup blob into TrackerSettings. The outer stream carries four header ints, a
 * 256-byte RSA-wrapped section key and a header length, followed by a payload that CryptoUtils
 * splits into IV, ciphertext and MAC. The unwrapped 48-byte key is split into an AES key and an
 * HMAC-SHA256 key. The MAC over IV plus ciphertext is checked before anything is decrypted, and
 * the decrypted section header decides whether the body goes to ObjectStreamReader.
 */
package app.ui2;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.codec.ObjectStreamReader;
import app.error.NotFoundCheckedException;
import app.error.TimeoutCheckedException;
import app.fileutil.ResourceStorage;
import app.loader2.ResultType;
import app.tracking.TrackerSettings;
import app.util2.CryptoUtils;
import app.util2.Utils2;

public final class BackupDecryptor {
    public final Context context;
    public final ResourceStorage keyProvider;

    public BackupDecryptor(Context context, ResourceStorage keyProvider) {
        this.context = context;
        this.keyProvider = keyProvider;
    }

    /**
     * IOException and GeneralSecurityException, including a failed MAC check or bad RSA padding,
     * become NotFoundCheckedException. TimeoutCheckedException and unchecked exceptions, such as
     * the IllegalArgumentException for a wrong key length, pass through.
     */
    public TrackerSettings decryptBackup(byte[] encryptedBytes) throws NotFoundCheckedException, TimeoutCheckedException {
        try (DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(encryptedBytes))) {
            return this.readBackupStream(dataInput);
        } catch (IOException | GeneralSecurityException e) {
            throw new NotFoundCheckedException();
        }
    }

    public final TrackerSettings readBackupStream(DataInputStream dataInput) throws NotFoundCheckedException, TimeoutCheckedException, IOException, GeneralSecurityException {
        TrackerSettings bundle = null;
        if (dataInput == null) {
            return null;
        }
        
        // A positive first int is rejected with TimeoutCheckedException; zero or negative values
        // continue.
        int headerMarker = dataInput.readInt();
        if (headerMarker > 0) {
            throw new TimeoutCheckedException();
        }

        int modeCode = dataInput.readInt();
        int reservedField = dataInput.readInt();
        int errorCode = dataInput.readInt();
        
        // The reserved field must be zero or negative only when the mode code maps to a known
        // ResultType; unknown codes skip this check.
        ResultType result = ResultType.fromCode(modeCode);
        if (result != null) {
            if (reservedField > 0) {
                throw new TimeoutCheckedException();
            }
        }
        
        byte[] encryptedSectionKey = new byte[256];
        // A read shorter than 256 bytes ends parsing with NotFoundCheckedException. The exception
        // is mode 4 with exactly four zero bytes, which yields TrackerSettings.DEFAULT. At end of
        // stream read returns -1, which takes the error path.
        int bytesRead = dataInput.read(encryptedSectionKey);
        if (bytesRead < 256) {
            if (modeCode == 4 && bytesRead == 4 && ByteBuffer.wrap(encryptedSectionKey, 0, 4).getInt() == 0) {
                return TrackerSettings.DEFAULT;
            }
            throw new NotFoundCheckedException();
        }

        // The wrapped key is decrypted with the private key of a key pair obtained from
        // CryptoUtils for this context.
        KeyStore.PrivateKeyEntry keyPair = CryptoUtils.getOrCreateKeyPair(this.context, "");
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivateKey());
        byte[] sectionKeyMaterial = rsaCipher.doFinal(encryptedSectionKey);
        Pattern pattern = Utils2.uuidPattern;

        // Skip any outer header bytes beyond the fixed 276
        int headerPadding = dataInput.readInt() - 276;
        // 276 is 16 bytes of header ints plus 256 of wrapped key plus 4 for this length int. A
        // stored length of 300 skips 24 extra bytes; 276 or less skips nothing.
        if (headerPadding > 0) {
            dataInput.skipBytes(headerPadding);
        }

        // All remaining bytes form the payload, parsed from offset 0.
        CryptoUtils.CipherPayload payload = CryptoUtils.CipherPayload.fromBytesAt(Utils2.readAllBytes(dataInput), 0);
        // The unwrapped material must be exactly 48 bytes: bytes 0 to 15 become the AES-128 key
        // and bytes 16 to 47 the 32-byte HMAC key.
        if (sectionKeyMaterial.length != 48) {
            throw new IllegalArgumentException();
        }
        byte[] aesKey = new byte[16];
        byte[] macKey = new byte[32];
        System.arraycopy(sectionKeyMaterial, 0, aesKey, 0, 16);
        System.arraycopy(sectionKeyMaterial, 16, macKey, 0, 32);
        CryptoUtils.SecretKeys keys = CryptoUtils.createKeys(aesKey, macKey);
        byte[] iv = payload.iv;
        byte[] ciphertext = payload.ciphertext;
        // The MAC covers the IV followed by the ciphertext, so a change to either fails the check.
        byte[] signedData = CryptoUtils.CipherPayload.concat2(iv, ciphertext);
        SecretKeySpec macKeySpec = keys.hmacKey;

        // Verify the HMAC before decrypting
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(macKeySpec);
        // A mismatch throws GeneralSecurityException before any decryption, and decryptBackup
        // turns it into NotFoundCheckedException.
        if (!CryptoUtils.constantTimeEquals(hmac.doFinal(signedData), payload.mac)) {
            throw new GeneralSecurityException("");
        }

        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aesCipher.init(Cipher.DECRYPT_MODE, keys.aesKey, new IvParameterSpec(iv));
        // The ciphertext is decrypted lazily as the section header and items are read below.
        CipherInputStream cipherInput = new CipherInputStream(new ByteArrayInputStream(ciphertext), aesCipher);
        try (DataInputStream sectionInput = new DataInputStream(new BufferedInputStream(cipherInput))) {
            // Read section header
            int sectionVersion = sectionInput.readInt();
            int sectionType = sectionInput.readInt();
            // The section length counts its own 12-byte header of three ints, so a length of 20
            // skips 8 bytes of extra header before the body.
            int sectionLength = sectionInput.readInt() - 12;

            if (sectionLength > 0) {
                sectionInput.skipBytes(sectionLength);
            }

            // Only section type 1 is decoded. Any other type returns null without reading further,
            // and the type is checked before the version.
            Section section = sectionType == 1 ? new ContentSection() : null;
            if (section == null) {
                return null;
            }

            // Section versions above 2 are rejected; the version is also passed to readItems.
            if (sectionVersion > 2) {
                throw new TimeoutCheckedException();
            }

            long itemCount = sectionInput.readLong();
            long version = sectionInput.readLong();

            ObjectStreamReader streamReader = new ObjectStreamReader(sectionInput, itemCount, version);
            ArrayList entries = streamReader.readItems(sectionVersion);

            // A null entry list leaves the result null. Otherwise the outer header's mode,
            // reserved and error codes are copied onto the settings.
            if (entries != null) {
                bundle = new TrackerSettings(entries);
                bundle.mode = modeCode;
                bundle.retries = reservedField;
                bundle.errors = errorCode;
            }
        }
        return bundle;
    }

    /**
     * Empty base type; readBackupStream only checks whether a ContentSection was created.
     */
    public static abstract class Section {
    }

    public static final class ContentSection extends Section {
    }
}
