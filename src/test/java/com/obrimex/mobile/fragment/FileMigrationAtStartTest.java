package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.data.context.MacroDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Security;

import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.prefs2.Settings2;
import app.util2.CryptoUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sessionstate.FileMigrationViewModel;
import sessionstate.FileMigrationViewModelTest.DeviceKeys;

/**
 * The start of an updated install: keys an earlier install left in plain text open the migration
 * dialog, which moves the macros' files to the sealed keys and closes. (A start without them opens
 * on the macro list: FirstRunTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class FileMigrationAtStartTest {

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void aStartWithTheOldKeysStoredMovesTheFilesUnderTheProgressDialog() throws Exception {
        Security.addProvider(new DeviceKeys());
        MacroDatabase.instance = null;
        AppComponent graph = EMMApplication.instance.getAppComponent();
        graph.appPrefsProvider.get().store.putValue("TermsVer", 5);
        Settings2 settings = graph.sessionProvider.get();
        CryptoUtils.SecretKeys old = CryptoUtils.generateKeys();
        settings.prefs.putValue("kok", old.toString());
        // Room refuses the main thread.
        Thread io = new Thread(() -> graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(new MacroRecord(0, "Farm", 1080,
                1920, "1", 1, "farm", "Game", "com.game", 1080, false, false, new java.sql.Date(0), new java.sql.Date(0))));
        io.start();
        io.join();
        ResourceStorage storage = graph.tokenProvider.get();
        byte[] data = {1, 2, 3, 4};
        write(storage.getFile("farm", ".dat"), CryptoUtils.encrypt(data, old).toString());
        write(storage.getFile("farm", ".emmi"), "old");

        ActivityMain main;
        // The migration waits on this lock, so the dialog is seen before it can close.
        synchronized (FileMigrationViewModel.LOCK) {
            main = Robolectric.buildActivity(ActivityMain.class).setup().get();
            ProgressFragment progress = (ProgressFragment) top(main);
            assertTrue(progress.getDialog().isShowing());
        }
        ScreensTest.await(() -> !(top(main) instanceof ProgressFragment));

        assertTrue(top(main) instanceof MacroListFragment);
        assertNull(settings.getKok());
        assertNull(storage.findFileBySuffix("farm", ".emmi"));
        CryptoUtils.SecretKeys sealed = graph.certificateProvider.get().getRootCertificate();
        String moved = new String(Files.readAllBytes(storage.getFile("farm", ".dat").toPath()), StandardCharsets.UTF_8);
        assertArrayEquals(data, CryptoUtils.decrypt(CryptoUtils.CipherPayload.fromString(moved), sealed));
    }

    private static Object top(ActivityMain main) {
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return screens.getFragments().isEmpty() ? null : screens.getFragments().get(screens.getFragments().size() - 1);
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
