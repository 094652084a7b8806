/*
 * Moves scan files from an older key set, stored as a string in Settings2, to the signing keys
 * from the CertificateProvider, and re-saves the preference files. migrateFiles decrypts each
 * scan's data and JSON files with the old keys, re-encrypts them with the signing keys and then
 * deletes the scan's .emmi file. It removes the old key string only when no scan failed.
 * cleanupFiles runs only while the sessions token is blank, and it rewrites each scan's
 * preferences before the default preferences file.
 */
package sessionstate;

import app.api.CertificateProvider;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.factory.SyncStateHandler;
import app.fileutil.FileStore;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.prefs2.Settings2;
import app.processing.ModelResultProcessor;
import app.model8.VersionRecord;
import app.core.ActionTask;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import data.repository.ItemRepository;
import app.attributes.FlowUtils;
import app.util2.CryptoUtils;
import app.util2.Utils2;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

public final class FileMigrationViewModel extends BaseViewModel {

    public static final Object LOCK = new Object();

    public final FileStore fileStorage;

    public final ItemRepository keyManager;

    public final ResourceStorage storagePaths;

    public final Settings2 preferences;

    public final CertificateProvider cryptoManager;

    public final MutableLiveData<CaptureEvent<Boolean>> loadingState = new MutableLiveData<>();

    public FileMigrationViewModel(
            AppConfig appConfig,
            FileStore fileStorage,
            ItemRepository keyManager,
            ResourceStorage storagePaths,
            Settings2 preferences,
            CertificateProvider cryptoManager
    ) {
        super(appConfig);
        this.fileStorage = fileStorage;
        this.keyManager = keyManager;
        this.storagePaths = storagePaths;
        this.preferences = preferences;
        this.cryptoManager = cryptoManager;

        // The three task objects all receive this view model. The subscription happens only when
        // the inherited paused flag is false here, and it leaves that flag true.
        if (!paused) {
            paused = true;
            FlowUtils.subscribeAndObserve(
                    new ActionTask(14, this),
                    new ModelResultProcessor(9, this),
                    new SyncStateHandler(9, this)
            );
        }
    }

    public final void migrateFiles(List<MacroRecord> scans) throws GeneralSecurityException {
        ResourceStorage resourceStorage = storagePaths;
        Settings2 preferences = this.preferences;
        // With no stored old key there is nothing to decrypt with, so no file is touched and
        // nothing is removed.
        if (Utils2.isBlank(preferences.getKok())) return;

        // Parsing happens outside the per-scan try, so a failure here leaves the method before any
        // file changes, and the stored key is kept.
        CryptoUtils.SecretKeys keys = CryptoUtils.parseKeys(preferences.getKok());
        // The value is cleared only after every scan was processed without an error, so a run
        // that fails or is interrupted keeps the old keys for a later call.
        boolean failed = false;

        // A null or empty list skips the loop with failed still false, so the stored key is
        // removed right away.
        if (scans != null && scans.size() != 0) {
            CryptoUtils.SecretKeys signing = cryptoManager.getSigningCertificate();
            Iterator<MacroRecord> iterator = scans.iterator();
            while (iterator.hasNext()) {
                MacroRecord scan = iterator.next();
                // Each scan has its own try, so a failing scan is logged and marks the run as
                // failed while the remaining scans are still migrated.
                try {
                    File emmi = resourceStorage.findFileBySuffix(scan.getRelativePath(), ResourceStorage.DATA_EXTENSION);
                    FileStore fileStorage = this.fileStorage;

                    if (emmi != null) {
                        String fileData = fileStorage.readTextFile(emmi);
                        if (fileData != null) {
                            CryptoUtils.CipherPayload fileDataPayload = CryptoUtils.CipherPayload.fromString(fileData);
                            // Data files are always treated as encrypted with the old keys, but
                            // for one an earlier, interrupted run already moved.
                            if (!opensWith(fileDataPayload, signing)) {
                                // A payload that neither key set opens reaches this decrypt with
                                // the old keys, throws, and counts as a failure for this scan.
                                byte[] decrypted = CryptoUtils.decrypt(
                                        fileDataPayload, keys);
                                fileStorage.writeText(emmi.getAbsolutePath(), CryptoUtils.encrypt(decrypted, signing).toString());
                            }
                        }
                    }

                    emmi = resourceStorage.findFileBySuffix(scan.getRelativePath(), ResourceStorage.JSON_EXTENSION);
                    if (emmi != null) {
                        String fileData = fileStorage.readTextFile(emmi);
                        if (fileData != null) {
                            // JSON that still starts with a brace is plaintext and is encrypted
                            // from its UTF-8 bytes without decryption; anything else is parsed as
                            // a payload and handled like the data file.
                            if (fileData.startsWith("{")) {
                                CryptoUtils.CipherPayload payload = CryptoUtils.encrypt(fileData.getBytes("UTF-8"), signing);
                                fileStorage.writeText(emmi.getAbsolutePath(), payload.toString());
                            } else {
                                CryptoUtils.CipherPayload payload = CryptoUtils.CipherPayload.fromString(fileData);
                                if (!opensWith(payload, signing)) {
                                    CryptoUtils.CipherPayload resultPayload = CryptoUtils.encrypt(
                                            CryptoUtils.decrypt(payload, keys), signing);
                                    fileStorage.writeText(emmi.getAbsolutePath(), resultPayload.toString());
                                }
                            }
                        }
                    }

                    // The .emmi file is deleted only after both rewrites for this scan succeeded,
                    // because an exception jumps straight to the catch.
                    emmi = resourceStorage.findFileBySuffix(scan.getRelativePath(), ".emmi");
                    if (emmi != null && emmi.isFile()) {
                        emmi.delete();
                    }
                } catch (Exception e) {
                    failed = true;
                    Log.w("FileMigrationViewModel", "Scan file migration failed", e);
                }
            }
        }
        if (!failed) {
            preferences.removeKok();
        }
    }

    /** True for a payload already under the given keys. */
    private static boolean opensWith(CryptoUtils.CipherPayload payload, CryptoUtils.SecretKeys keys) {
        // Any exception from decrypt counts as not opening, whether it comes from the wrong keys
        // or from a malformed payload, so the caller then tries the old keys.
        try {
            CryptoUtils.decrypt(payload, keys);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void cleanupFiles(List<MacroRecord> scans) {
        // Runs only while the sessions token is blank; a non-blank token returns before any file
        // is read.
        if (!Utils2.isBlank(preferences.getSessionsToken())) return;

        cryptoManager.getCertificate();
        // A null or empty list returns here, so the default preferences file is also left
        // untouched.
        if (scans == null || scans.size() == 0) return;

        Iterator<MacroRecord> iterator = scans.iterator();
        while (true) {
            // The default preferences file is handled once, after the last scan, and any failure
            // there is ignored before the loop ends.
            if (!iterator.hasNext()) {
                // no more scans, migrate the default preferences file
                try {
                    ResourceStorage resourceStorage = storagePaths;
                    VersionRecord publicPrefs = resourceStorage.readPreferencesIfValid(
                            resourceStorage.getDefaultPath());
                    if (publicPrefs != null) {
                        resourceStorage.savePreferencesDefault(publicPrefs);
                    }
                } catch (Exception e) {
                    // silently continue
                }
                break;
            }

            MacroRecord scan = iterator.next();
            try {
                ResourceStorage resourceStorage = storagePaths;
                // Only preferences that readPreferencesIfValid returns are saved back under the
                // scan's path; a null result or an exception moves on to the next scan.
                VersionRecord lockedMeta = resourceStorage.readPreferencesIfValid(
                        resourceStorage.findFileBySuffix(scan.getRelativePath(), ResourceStorage.PREFS_EXTENSION));

                if (lockedMeta != null) {
                    resourceStorage.savePreferences(scan.getRelativePath(), lockedMeta);
                }
            } catch (Exception e) {
                // silently continue to next scan
            }
        }
    }
}
