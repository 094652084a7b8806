package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void textEncryptedWithStoredKeysDecryptsFromItsStoredForm() throws Exception {
        CryptoUtils.SecretKeys keys = CryptoUtils.generateKeys();
        String stored = CryptoUtils.encrypt("macro data é".getBytes(StandardCharsets.UTF_8), keys).toString();
        CryptoUtils.SecretKeys restored = CryptoUtils.parseKeys(keys.toString());
        assertEquals("macro data é", CryptoUtils.decryptToString(CryptoUtils.CipherPayload.fromString(stored), restored));
    }

    @Test
    public void theByteLayoutReadsBackAtAnOffset() throws Exception {
        CryptoUtils.SecretKeys keys = CryptoUtils.generateKeys();
        byte[] bytes = CryptoUtils.encrypt(new byte[] {1, 2, 3, 4, 5}, keys).toBytes();
        byte[] prefixed = new byte[bytes.length + 3];
        System.arraycopy(bytes, 0, prefixed, 3, bytes.length);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, CryptoUtils.decrypt(CryptoUtils.CipherPayload.fromBytesAt(prefixed, 3), keys));
    }

    @Test
    public void aChangedCiphertextOrOtherKeysAreRefused() throws Exception {
        CryptoUtils.SecretKeys keys = CryptoUtils.generateKeys();
        CryptoUtils.CipherPayload payload = CryptoUtils.encrypt(new byte[32], keys);
        payload.ciphertext[0] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> CryptoUtils.decrypt(payload, keys));
        CryptoUtils.CipherPayload intact = CryptoUtils.encrypt(new byte[32], keys);
        assertThrows(GeneralSecurityException.class, () -> CryptoUtils.decrypt(intact, CryptoUtils.generateKeys()));
    }

    @Test
    public void malformedKeysAreRejected() {
        assertThrows(InvalidKeyException.class, () -> CryptoUtils.createKeys(new byte[15], new byte[32]));
        assertThrows(InvalidKeyException.class, () -> CryptoUtils.createKeys(new byte[16], new byte[31]));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.parseKeys("onlyone"));
        assertThrows(IllegalArgumentException.class, () -> CryptoUtils.CipherPayload.fromString("a:b"));
    }
}
