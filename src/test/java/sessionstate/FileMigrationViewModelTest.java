package sessionstate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.data.context.MacroDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.prefs2.Settings2;
import app.util2.CryptoManager;
import app.util2.CryptoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The macros' files move from the keys the settings held in plain text to keys sealed by the device key store. */
@RunWith(RobolectricTestRunner.class)
public class FileMigrationViewModelTest {
    private AppComponent graph;
    private Settings2 settings;
    private ResourceStorage storage;

    @Before
    public void setUp() {
        Security.addProvider(new DeviceKeys());
        MacroDatabase.instance = null;
        graph = EMMApplication.instance.getAppComponent();
        settings = graph.sessionProvider.get();
        storage = graph.tokenProvider.get();
    }

    @After
    public void tearDown() {
        Security.removeProvider(DeviceKeys.NAME);
        DeviceKeys.pairs.clear();
    }

    @Test
    public void aStoredMacrosFilesAreEncryptedAgainWithTheSealedKeys() throws Exception {
        CryptoUtils.SecretKeys old = CryptoUtils.generateKeys();
        settings.prefs.putValue("kok", old.toString());
        store("farm");
        byte[] data = {1, 2, 3, 4};
        write("farm", ".dat", CryptoUtils.encrypt(data, old).toString());
        write("farm", ".json", "{\"Name\":\"Farm\"}");
        write("farm", ".emmi", "old");

        FileMigrationViewModel viewModel = migrate();

        assertNull(settings.getKok());
        CryptoUtils.SecretKeys sealed = graph.certificateProvider.get().getRootCertificate();
        assertArrayEquals(data, CryptoUtils.decrypt(read("farm", ".dat"), sealed));
        assertEquals("{\"Name\":\"Farm\"}", CryptoUtils.decryptToString(read("farm", ".json"), sealed));
        assertNull(storage.findFileBySuffix("farm", ".emmi"));
        assertNotNull(viewModel.loadingState.getValue());
    }

    @Test
    public void aMacroWhoseFilesDoNotOpenIsLeftAsItWasAndTheOthersStillMove() throws Exception {
        CryptoUtils.SecretKeys old = CryptoUtils.generateKeys();
        settings.prefs.putValue("kok", old.toString());
        store("broken");
        store("farm");
        String foreign = CryptoUtils.encrypt(new byte[] {9}, CryptoUtils.generateKeys()).toString();
        write("broken", ".dat", foreign);
        write("broken", ".emmi", "old");
        // An encrypted JSON file is opened with the old keys before it is encrypted again.
        write("farm", ".json", CryptoUtils.encrypt("{}".getBytes(StandardCharsets.UTF_8), old).toString());

        migrate();

        assertEquals(foreign, new String(Files.readAllBytes(storage.getFile("broken", ".dat").toPath()), StandardCharsets.UTF_8));
        assertNotNull(storage.findFileBySuffix("broken", ".emmi"));
        assertEquals("{}", CryptoUtils.decryptToString(read("farm", ".json"), graph.certificateProvider.get().getRootCertificate()));
    }

    @Test
    public void aRunWithAMacroThatDoesNotMoveKeepsTheOldKeys() throws Exception {
        CryptoUtils.SecretKeys old = CryptoUtils.generateKeys();
        settings.prefs.putValue("kok", old.toString());
        store("broken");
        write("broken", ".dat", CryptoUtils.encrypt(new byte[] {9}, CryptoUtils.generateKeys()).toString());

        migrate();

        assertEquals(old.toString(), settings.getKok());
    }

    @Test
    public void aLaterRunMovesWhatAnInterruptedRunLeftAndThenDropsTheOldKeys() throws Exception {
        CryptoUtils.SecretKeys old = CryptoUtils.generateKeys();
        settings.prefs.putValue("kok", old.toString());
        CryptoUtils.SecretKeys sealed = graph.certificateProvider.get().getSigningCertificate();
        // The interrupted run moved farm and stopped before mine.
        store("farm");
        store("mine");
        byte[] data = {1, 2, 3, 4};
        write("farm", ".dat", CryptoUtils.encrypt(data, sealed).toString());
        write("farm", ".json", CryptoUtils.encrypt("{}".getBytes(StandardCharsets.UTF_8), sealed).toString());
        write("mine", ".dat", CryptoUtils.encrypt(data, old).toString());
        write("mine", ".emmi", "old");

        migrate();

        assertNull(settings.getKok());
        assertArrayEquals(data, CryptoUtils.decrypt(read("farm", ".dat"), sealed));
        assertEquals("{}", CryptoUtils.decryptToString(read("farm", ".json"), sealed));
        assertArrayEquals(data, CryptoUtils.decrypt(read("mine", ".dat"), sealed));
        assertNull(storage.findFileBySuffix("mine", ".emmi"));
    }

    @Test
    public void theKeysAreMadeOnceAndKeptOnlySealed() throws Exception {
        CryptoManager first = new CryptoManager(EMMApplication.instance, settings);
        assertFalse(first.isValid());

        CryptoUtils.SecretKeys made = first.getSigningCertificate();
        String token = settings.getSessionsToken();
        assertNotEquals(made.toString(), token);
        // Another start opens the same keys from the settings.
        assertEquals(made, new CryptoManager(EMMApplication.instance, settings).getSigningCertificate());
        assertEquals(token, settings.getSessionsToken());

        // Without the device's key pair the stored keys do not open.
        DeviceKeys.pairs.clear();
        CryptoManager later = new CryptoManager(EMMApplication.instance, settings);
        assertFalse(later.isValid());
        assertNull(later.getCertificate());
    }

    /** The view model as the progress screen gets it; it moves the files as it is made and tells the screen when done. */
    private FileMigrationViewModel migrate() throws InterruptedException {
        FileMigrationViewModel viewModel = ((AppComponent.ActivityComponent) EMMApplication.instance.getActivityComponent())
                .createSecurityMap().create(FileMigrationViewModel.class);
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.loadingState.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(viewModel.loadingState.getValue() != null);
        return viewModel;
    }

    /** Room refuses the main thread. */
    private void store(String path) throws InterruptedException {
        Thread io = new Thread(() -> graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(new MacroRecord(0, path, 1080,
                1920, "1", 1, path, "Game", "com.game", 1080, false, false, new java.sql.Date(0), new java.sql.Date(0))));
        io.start();
        io.join();
    }

    private void write(String path, String suffix, String text) throws Exception {
        File file = storage.getFile(path, suffix);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private CryptoUtils.CipherPayload read(String path, String suffix) throws Exception {
        return CryptoUtils.CipherPayload.fromString(new String(Files.readAllBytes(storage.getFile(path, suffix).toPath()),
                StandardCharsets.UTF_8));
    }

    /** The device key store, which the host has not: RSA pairs by alias, kept in memory. */
    public static final class DeviceKeys extends Provider {
        static final String NAME = "AndroidKeyStore";
        static final Map<String, KeyPair> pairs = Collections.synchronizedMap(new HashMap<>());

        public DeviceKeys() {
            super(NAME, "1", "test key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        }

        public static final class Generator extends KeyPairGeneratorSpi {
            private String alias;

            @Override public void initialize(int keysize, SecureRandom random) {
            }

            @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override public KeyPair generateKeyPair() {
                try {
                    KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                    rsa.initialize(2048);
                    KeyPair pair = rsa.generateKeyPair();
                    pairs.put(alias, pair);
                    return pair;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        static final class Cert extends Certificate {
            final PublicKey key;

            Cert(PublicKey key) {
                super("X.509");
                this.key = key;
            }

            @Override public byte[] getEncoded() { return key.getEncoded(); }
            @Override public void verify(PublicKey key) { }
            @Override public void verify(PublicKey key, String provider) { }
            @Override public String toString() { return "certificate of " + key; }
            @Override public PublicKey getPublicKey() { return key; }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                KeyPair pair = pairs.get(alias);
                return pair == null ? null : new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new Cert(pair.getPublic())});
            }

            @Override public Key engineGetKey(String alias, char[] password) {
                KeyPair pair = pairs.get(alias);
                return pair == null ? null : pair.getPrivate();
            }

            @Override public Certificate[] engineGetCertificateChain(String alias) {
                Certificate cert = engineGetCertificate(alias);
                return cert == null ? null : new Certificate[] {cert};
            }

            @Override public Certificate engineGetCertificate(String alias) {
                KeyPair pair = pairs.get(alias);
                return pair == null ? null : new Cert(pair.getPublic());
            }

            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                throw new UnsupportedOperationException();
            }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                throw new UnsupportedOperationException();
            }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException();
            }
            @Override public void engineDeleteEntry(String alias) { pairs.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(pairs.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return pairs.containsKey(alias); }
            @Override public int engineSize() { return pairs.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return pairs.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }
}
