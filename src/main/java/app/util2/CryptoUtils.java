package app.util2;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;


import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Cryptography helpers – AES‑CBC encryption, HMAC verification, key generation,
 * and RSA encrypt/decrypt via the Android Keystore.
 *
 * <h3>Key format</h3>
 * <p>Keys are serialised as {@code <aesBase64>:<hmacBase64>}.</p>
 *
 * <h3>Payload format</h3>
 * <p>Encrypted payloads are encoded as {@code <ivBase64>:<macBase64>:<ciphertextBase64>}.</p>
 *
 * <p>The inner record types {@link SecretKeys} and {@link CipherPayload}
 * are immutable holders.</p>
 */
public final class CryptoUtils {

    /** Set once the {@link DeviceInfo} initializer has been triggered. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Generates a fresh AES‑128 key and 256‑bit HMAC key.
     *
     * @return the freshly generated {@link SecretKeys}.
     * @throws NoSuchAlgorithmException if the AES algorithm is unavailable.
     */
    public static SecretKeys generateKeys() throws NoSuchAlgorithmException {
        ensureInitialized();

        final KeyGenerator generator = KeyGenerator.getInstance("AES");

        generator.init(128);

        final SecretKey secret = generator.generateKey();

        ensureInitialized();

        final SecureRandom random = new SecureRandom();
        final byte[] rawKey = new byte[256 / 8];
        random.nextBytes(rawKey);

        final SecretKeySpec hmac = new SecretKeySpec(rawKey, "HmacSHA256");

        return new SecretKeys(secret, hmac);
    }

    /**
     * Parses a serialised key string back into a {@link SecretKeys} instance.
     *
     * @param keys serialised key string (format: {@code <aesBase64>:<hmacBase64>}).
     * @return the corresponding {@link SecretKeys}.
     * @throws IllegalArgumentException if the string does not contain exactly two components.
     * @throws InvalidKeyException      if either key component has an incorrect byte length.
     */
    public static SecretKeys parseKeys(final String keys) {
        final String[] components = keys.split(":");
        if (components.length != 2) {
            throw new IllegalArgumentException();
        }
        return createKeys(
                Base64.decode(components[0], Base64.NO_WRAP),  // AES bytes
                Base64.decode(components[1], Base64.NO_WRAP)   // HMAC bytes
        );
    }

    /**
     * Builds a {@link SecretKeys} instance from raw key bytes.
     *
     * @param aesBytes      raw AES key bytes (16).
     * @param hmacKeyBytes  raw HMAC key bytes (32).
     * @return a new {@link SecretKeys} instance.
     * @throws InvalidKeyException      if either array has the wrong length.
     */
    public static SecretKeys createKeys(final byte[] aesBytes, final byte[] hmacKeyBytes) {
        try {
            if (aesBytes.length != 16) {
                throw new InvalidKeyException();
            }
            if (hmacKeyBytes.length != 256 / 8) {
                throw new InvalidKeyException();
            }
            return new SecretKeys(
                    new SecretKeySpec(aesBytes, 0, aesBytes.length, "AES"),
                    new SecretKeySpec(hmacKeyBytes, "HmacSHA256")
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constant‑time byte‑array comparison to prevent timing side‑channels.
     *
     * @param a first byte array.
     * @param b second byte array.
     * @return {@code true} if both arrays are the same length and byte‑for‑byte equal.
     */
    public static boolean constantTimeEquals(final byte[] a, final byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff |= a[i] ^ b[i];
        }
        return diff == 0;
    }

    /**
     * Decrypts an encrypted payload after verifying its HMAC.
     *
     * @param payload the {@link CipherPayload} to decrypt.
     * @param keys    {@link SecretKeys} used for decryption.
     * @return the decrypted plaintext bytes.
     * @throws GeneralSecurityException if the MAC does not match or any crypto error occurs.
     */
    public static byte[] decrypt(final CipherPayload payload, final SecretKeys keys) {
        try {
            final byte[] tag = CipherPayload.concat2(payload.iv, payload.ciphertext);

            final Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(keys.hmacKey);

            if (!constantTimeEquals(hmac.doFinal(tag), payload.mac)) {
                throw new GeneralSecurityException("");
            }

            final Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, keys.aesKey, new IvParameterSpec(payload.iv));
            return aes.doFinal(payload.ciphertext);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts an encrypted payload and returns the result as a UTF‑8 string.
     *
     * @param payload the {@link CipherPayload} to decrypt.
     * @param keys    {@link SecretKeys} used for decryption.
     * @return decrypted string.
     * @throws GeneralSecurityException if the MAC does not match or any crypto error occurs.
     */
    public static String decryptToString(final CipherPayload payload, final SecretKeys keys) {
        try {
            return new String(decrypt(payload, keys), "UTF-8");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generates a random AES‑CBC IV, encrypts {@code content}, and returns
     * a {@link CipherPayload} containing an HMAC‑SHA256 authentication tag.
     *
     * @param content content to encrypt.
     * @param keys    {@link SecretKeys} to use for encryption.
     * @return the resulting {@link CipherPayload}.
     * @throws GeneralSecurityException if any crypto error occurs.
     */
    public static CipherPayload encrypt(final byte[] content, final SecretKeys keys) {
        try {
            ensureInitialized();
            final SecureRandom random = new SecureRandom();
            final byte[] ivBytes = new byte[16];
            random.nextBytes(ivBytes);

            final Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, keys.aesKey, new IvParameterSpec(ivBytes));

            final byte[] iv         = aes.getIV();
            final byte[] ciphertext = aes.doFinal(content);
            final byte[] tag        = CipherPayload.concat2(iv, ciphertext);

            final Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(keys.hmacKey);
            final byte[] hmacTag = hmac.doFinal(tag);

            return new CipherPayload(ciphertext, iv, hmacTag, false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Idempotent, thread‑safe gate that loads {@link DeviceInfo} once.
     *
     * <p>Uses double‑checked locking so only one thread ever runs the initializer,
     * and the rest see {@code initialized == true} after the lock is released.</p>
     */
    public static void ensureInitialized() {
        if (!initialized.get()) {
            synchronized (DeviceInfo.class) {
                if (!initialized.get()) {
                    @SuppressWarnings("unused")
                    final int sentinel = DeviceInfo.ZERO;
                    initialized.set(true);
                }
            }
        }
    }

    // ── Android Keystore helpers ─────────────────────────────────────────────

    /**
     * Gets or creates an RSA key pair, storing it in the AndroidKeyStore under
     * {@code alias}.
     *
     * @param context application or activity context.
     * @param alias   Keystore alias.
     * @return the {@link KeyStore.PrivateKeyEntry} (RSA private key + cert) from the Keystore.
     * @throws IOException                         if a KeyStore I/O error occurs.
     * @throws InvalidAlgorithmParameterException if the algorithm parameter spec is rejected.
     * @throws KeyStoreException                   if a generic KeyStore error occurs.
     * @throws NoSuchAlgorithmException            if RSA is unavailable on this device.
     * @throws NoSuchProviderException             if the AndroidKeyStore provider is missing.
     * @throws UnrecoverableEntryException         if the key entry cannot be recovered.
     * @throws CertificateException                if a certificate error occurs.
     */
    public static synchronized KeyStore.PrivateKeyEntry getOrCreateKeyPair(
            final Context context, final String alias)
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
                   NoSuchAlgorithmException, NoSuchProviderException,
                   UnrecoverableEntryException, CertificateException {

        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias(alias)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(alias,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                        .setBlockModes("ECB")
                                        .setEncryptionPaddings("PKCS1Padding")
                        .build();
                generator.initialize(spec);
                generator.generateKeyPair();
            } else {
                Calendar startDate    = Calendar.getInstance();
                Calendar endDate      = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 30);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=".concat(alias)))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(startDate.getTime())
                        .setEndDate(endDate.getTime())
                        .setKeySize(2048)
                        .build();
                KeyPairGenerator generator = KeyPairGenerator.getInstance(
                        "RSA", "AndroidKeyStore");
                generator.initialize(spec);
                generator.generateKeyPair();
            }
        }

        return (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
    }

    /**
     * Decrypts a Base64‑encoded string using the application's RSA private key.
     *
     * @param context application or activity context.
     * @param data    Base64‑encoded ciphertext.
     * @return the decrypted plaintext string.
     * @throws IOException                         if a Keystore I/O error occurs.
     * @throws InvalidAlgorithmParameterException if the algorithm parameter spec is rejected.
     * @throws InvalidKeyException                 if the private key is invalid.
     * @throws KeyStoreException                   if a generic KeyStore error occurs.
     * @throws NoSuchAlgorithmException            if RSA/ECB/PKCS1Padding is unavailable.
     * @throws NoSuchProviderException             if the AndroidKeyStore provider is missing.
     * @throws UnrecoverableEntryException         if the key entry cannot be recovered.
     * @throws CertificateException                if a certificate error occurs.
     * @throws BadPaddingException                 if the padding is invalid.
     * @throws IllegalBlockSizeException           if the block size is wrong.
     * @throws NoSuchPaddingException              if PKCS1Padding is unavailable.
     */
    public static String rsaDecrypt(final Context context, final String data)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                   KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                   UnrecoverableEntryException, CertificateException, BadPaddingException,
                   IllegalBlockSizeException, NoSuchPaddingException {
        final KeyStore.PrivateKeyEntry entry = getOrCreateKeyPair(context, "mcrf");
        final Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
        return new String(rsaCipher.doFinal(Base64.decode(data.getBytes(), Base64.NO_WRAP)));
    }

    /**
     * Encrypts a plaintext string using the application's RSA public key and
     * returns the result as a Base64‑encoded string.
     *
     * @param context application or activity context.
     * @param data    plaintext string to encrypt.
     * @return Base64‑encoded ciphertext.
     * @throws IOException                         if a Keystore I/O error occurs.
     * @throws InvalidAlgorithmParameterException if the algorithm parameter spec is rejected.
     * @throws InvalidKeyException                 if the public key is invalid.
     * @throws KeyStoreException                   if a generic KeyStore error occurs.
     * @throws NoSuchAlgorithmException            if RSA/ECB/PKCS1Padding is unavailable.
     * @throws NoSuchProviderException             if the AndroidKeyStore provider is missing.
     * @throws UnrecoverableEntryException         if the key entry cannot be recovered.
     * @throws CertificateException                if a certificate error occurs.
     * @throws BadPaddingException                 if the padding is invalid.
     * @throws IllegalBlockSizeException           if the block size is wrong.
     * @throws NoSuchPaddingException              if PKCS1Padding is unavailable.
     */
    public static String rsaEncrypt(final Context context, final String data)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
                   KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
                   UnrecoverableEntryException, CertificateException, BadPaddingException,
                   IllegalBlockSizeException, NoSuchPaddingException {
        final KeyStore.PrivateKeyEntry entry = getOrCreateKeyPair(context, "mcrf");
        final Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
        return Base64.encodeToString(rsaCipher.doFinal(data.getBytes()), Base64.NO_WRAP);
    }

    /** Rethrows {@code thrown} unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ── Inner types ──────────────────────────────────────────────────────────

    /**
     * Encrypted payload bundle consisting of raw ciphertext, IV, and HMAC tag.
     *
     */
    public static final class CipherPayload {

        /**
         * Raw AES‑CBC ciphertext.
         */
        public final byte[] ciphertext;

        /**
         * Initialization vector used for AES‑CBC encryption (16 bytes).
         */
        public final byte[] iv;

        /**
         * HMAC‑SHA256 authentication tag (32 bytes).
         */
        public final byte[] mac;

        /**
         * Constructs a {@link CipherPayload} from raw byte arrays.
         *
         * @param data   raw ciphertext.
         * @param iv     IV bytes.
         * @param mac    HMAC tag bytes.
         * @param keepRef if {@code true}, references the arrays directly
         *               (no defensive copy); otherwise make copies.
         */
        public CipherPayload(final byte[] data, final byte[] iv, final byte[] mac,
                             final boolean keepRef) {
            if (keepRef) {
                this.ciphertext = data;
                this.iv         = iv;
                this.mac        = mac;
            } else {
                this.ciphertext = new byte[data.length];
                System.arraycopy(data, 0, this.ciphertext, 0, data.length);
                this.iv  = new byte[iv.length];
                System.arraycopy(iv, 0, this.iv, 0, iv.length);
                this.mac = new byte[mac.length];
                System.arraycopy(mac, 0, this.mac, 0, mac.length);
            }
        }

        /**
         * Parses an encrypted‑text string (format: {@code <iv>:<mac>:<ciphertext>})
         * into a {@link CipherPayload}.
         *
         * @param input encrypted‑text string.
         * @return the parsed {@link CipherPayload} instance.
         * @throws IllegalArgumentException if the string does not contain exactly three parts.
         */
        public static CipherPayload fromString(final String input) {
            final String[] parts = input.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException();
            }
            return new CipherPayload(
                    Base64.decode(parts[2], Base64.NO_WRAP),  // ciphertext
                    Base64.decode(parts[0], Base64.NO_WRAP),  // iv
                    Base64.decode(parts[1], Base64.NO_WRAP),  // mac
                    true
            );
        }

        /**
         * Reconstructs a {@link CipherPayload} from a serialised byte array using
         * layout {@code <iv><ciphertext><mac>}.
         *
         * @param bytes  serialised byte array.
         * @param offset read offset into {@code bytes}.
         * @return the parsed {@link CipherPayload}.
         */
        public static CipherPayload fromBytesAt(final byte[] bytes, final int offset) {
            final byte[] iv = new byte[16];
            System.arraycopy(bytes, offset, iv, 0, iv.length);
            final byte[] mac = new byte[32];
            System.arraycopy(bytes, bytes.length - mac.length, mac, 0, mac.length);
            final byte[] ciphertext = new byte[bytes.length - iv.length - mac.length - offset];
            System.arraycopy(
                    bytes,
                    offset + iv.length,
                    ciphertext,
                    0,
                    ciphertext.length
            );
            return new CipherPayload(ciphertext, iv, mac, true);
        }

        /**
         * Reads a {@link CipherPayload} from a {@link DataInputStream} using the
         * layout {@code <ivLength:int><macLength:int><iv><mac><ciphertext>}.
         *
         * @param stream data input stream.
         * @param length total payload length, including both length fields.
         * @return the parsed {@link CipherPayload}.
         * @throws IOException if an I/O error occurs.
         */
        public static CipherPayload readFrom(final DataInputStream stream, final long length)
                throws IOException {
            final int ivLength  = stream.readInt();
            final int macLength = stream.readInt();
            if (ivLength > 100 || macLength > 100) {
                throw new IOException();
            }
            final byte[] iv  = new byte[ivLength];
            final byte[] mac = new byte[macLength];
            stream.readFully(iv);
            stream.readFully(mac);
            final byte[] ciphertext = new byte[(int) (length - ivLength - macLength - 8)];
            stream.readFully(ciphertext);
            return new CipherPayload(ciphertext, iv, mac, true);
        }

        /**
         * Concatenates two byte arrays into one.
         *
         * @param a first array.
         * @param b second array.
         * @return concatenated byte array {@code a + b}.
         */
        public static byte[] concat2(final byte[] a, final byte[] b) {
            final byte[] result = new byte[a.length + b.length];
            System.arraycopy(a, 0, result, 0, a.length);
            System.arraycopy(b, 0, result, a.length, b.length);
            return result;
        }

        /**
         * Serialises this payload into a byte array using layout
         * {@code <iv><ciphertext><mac>}.
         *
         * @return serialised payload bytes.
         */
        public final byte[] toBytes() {
            final byte[] result = new byte[iv.length + ciphertext.length + mac.length];
            System.arraycopy(iv,         0, result, 0,               iv.length);
            System.arraycopy(ciphertext, 0, result, iv.length,       ciphertext.length);
            System.arraycopy(mac,        0, result, iv.length + ciphertext.length, mac.length);
            return result;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (CipherPayload.class != o.getClass()) {
                return false;
            }
            final CipherPayload that = (CipherPayload) o;
            if (!Arrays.equals(this.ciphertext, that.ciphertext)) {
                return false;
            }
            if (!Arrays.equals(this.iv, that.iv)) {
                return false;
            }
            return Arrays.equals(this.mac, that.mac);
        }

        @Override
        public final int hashCode() {
            int hash = 31 + Arrays.hashCode(ciphertext);
            hash = 31 * hash + Arrays.hashCode(iv);
            return 31 * hash + Arrays.hashCode(mac);
        }

        @Override
        public final String toString() {
            final String ivB64  = Base64.encodeToString(iv,         Base64.NO_WRAP);
            final String ctB64  = Base64.encodeToString(ciphertext, Base64.NO_WRAP);
            final String macB64 = Base64.encodeToString(mac,        Base64.NO_WRAP);
            return String.format("%s:%s:%s", ivB64, macB64, ctB64);
        }
    }

    /**
     * Immutable pair of AES‑128 and HMAC‑SHA256 keys used for content encryption.
     *
     */
    public static final class SecretKeys {

        /**
         * AES‑128 secret key used for encryption and decryption.
         */
        public final SecretKey aesKey;

        /**
         * HMAC‑SHA256 signing key used to authenticate ciphertext.
         */
        public final SecretKeySpec hmacKey;

        /**
         * Constructs a new {@link SecretKeys} pair.
         *
         * @param aesKey  AES‑128 secret key.
         * @param hmacKey HMAC‑SHA256 signing key.
         */
        public SecretKeys(final SecretKey aesKey, final SecretKeySpec hmacKey) {
            this.aesKey  = aesKey;
            this.hmacKey = hmacKey;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (SecretKeys.class != o.getClass()) {
                return false;
            }
            final SecretKeys that = (SecretKeys) o;
            if (!this.hmacKey.equals(that.hmacKey)) {
                return false;
            }
            return this.aesKey.equals(that.aesKey);
        }

        @Override
        public final int hashCode() {
            int hash = 31 + aesKey.hashCode();
            return 31 * hash + hmacKey.hashCode();
        }

        /**
         * Serialises the key pair to a colon‑separated string of Base64 segments
         * (format: {@code <aesBase64>:<hmacBase64>}).
         */
        @Override
        public final String toString() {
            final String aes  = Base64.encodeToString(aesKey.getEncoded(),          Base64.NO_WRAP);
            final String hmac = Base64.encodeToString(hmacKey.getEncoded(), Base64.NO_WRAP);
            return aes + ":" + hmac;
        }
    }

    /**
     * Reads the build fingerprint and serial once at class load; the result
     * is not kept.
     */
    public static final class DeviceInfo {

        /**
         * Always zero; reading it triggers the static initializer.
         */
        public static final int ZERO;

        static {
            ZERO = 0;

            final java.lang.StringBuilder buf = new java.lang.StringBuilder();

            if (android.os.Build.FINGERPRINT != null) {
                buf.append(android.os.Build.FINGERPRINT);
            }

            String timestamp = null;
            try {
                timestamp = (String) Build.class.getField("SERIAL").get(null);
            } catch (Exception e) {
            }

            if (timestamp != null) {
                buf.append(timestamp);
            }

            final String content = buf.toString();
            final byte[] bytes = content.getBytes();
        }
    }
}
