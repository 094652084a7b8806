package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.factory.AppComponent;
import app.model4.MacroRecord;
import app.prefs.AppPrefs;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The cloud backup screens, opened through the navigation, back stored macros up on the server. */
@RunWith(RobolectricTestRunner.class)
public class BackupScreensTest {
    ServiceServer server;
    MacroRecord macro;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        // A signed-in account, and a stored macro with a file in its folder.
        AppComponent graph = EMMApplication.instance.getAppComponent();
        AppPrefs prefs = graph.appPrefsProvider.get();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        prefs.store.putValue("GoogleIdToken", account.getIdToken());
        prefs.setSignInMethod(1);
        prefs.store.putValue("TermsVer", 5);
        graph.createSecureStore().accounts.refreshSession(true);
        macro = new MacroRecord(4, "Daily quest", 1080, 1920, "1.0.0", 0, "daily", "", "", 720, true, false, null, null);
        File dir = graph.tokenProvider.get().getDirFor("daily");
        dir.mkdirs();
        Files.write(new File(dir, "macro.json").toPath(), "{}".getBytes());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    Fragment open(int destination) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(destination, new Bundle());
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    @Test
    public void aPickedMacroIsBackedUpAndCounted() throws Exception {
        BackupFragment screen = (BackupFragment) open(R.id.backupFragment);
        ScreensTest.await(() -> !screen.viewModel.loading);
        assertEquals(0, screen.viewModel.versions.size());

        // The macro choice hands the picked macro back to the screen.
        screen.onItemClicked(macro, null);
        ScreensTest.await(() -> screen.viewModel.versions.size() == 1);
    }

    @Test
    public void theSlotsTakeABackupWhereAskedAndLoseItWhenDeleted() throws Exception {
        // The macro list offers the backups to an account whose profile has them.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.view.MenuItem item = org.robolectric.Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.backup);
        assertTrue(item.isVisible());
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.backup);
        ShadowLooper.idleMainLooper();
        BackupDeveloperFragment screen = (BackupDeveloperFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        ScreensTest.await(() -> screen.viewModel.loaded && !screen.viewModel.loading);
        assertEquals(3, screen.viewModel.backupResponse.getMaxSlot());
        assertEquals(3, screen.binding.container.getChildCount());

        // The screen's reads of the slots come 21.5 s apart at the least.
        ShadowLooper.idleMainLooper(22, java.util.concurrent.TimeUnit.SECONDS);
        screen.viewModel.selection = 2;
        screen.onItemClicked(macro, null);
        ScreensTest.await(() -> screen.viewModel.backupSlots.get(2) != null && !screen.viewModel.loading);
        assertEquals("Daily quest", screen.viewModel.backupSlots.get(2).getName());
        assertEquals("Daily quest", screen.itemViewModels.get(2).entry.getName());

        ShadowLooper.idleMainLooper(22, java.util.concurrent.TimeUnit.SECONDS);
        // The slot's delete button asks first, saying what it deletes.
        ((app.ui.binding.ButtonBarBinding3) bindingutil.BindingFactory.bind(screen.binding.container.getChildAt(2))).shareButton.performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Delete this backup from its slot?", ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ScreensTest.await(() -> screen.viewModel.backupSlots.get(2) == null && !screen.viewModel.loading);
        assertNull(screen.itemViewModels.get(2).entry);

        // A slot the account does not have refuses the backup: the screen shows why and keeps its slots.
        screen.viewModel.selection = 3;
        screen.onItemClicked(macro, null);
        ScreensTest.await(() -> !screen.viewModel.loading);
        assertEquals(0, screen.viewModel.backupSlots.size());
        assertNotNull(screen.viewModel.alertBuilder.view.liveData.getValue());
    }
}
