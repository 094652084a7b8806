package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.data.model.MacroDetail;
import app.factory.AppComponent;
import app.filter.FilterItem;
import app.model4.MacroRecord;
import app.task.DataLoader;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The main screens, opened through the app's navigation, show what the graph gives their view models. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    ServiceServer server;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    /** Starts the app and goes to the destination (0: stays on the first screen); the screen shown. */
    static Fragment open(int destination, Bundle arguments) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        if (destination != 0) {
            main.navController.navigate(destination, arguments);
        }
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** Signs the app in as the stand-in's Google account and uploads a macro to the store; its id. */
    static int uploaded(String name, String game) throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        graph.licenseProvider.get().signIn("google", account.getIdToken(), "dev1").execute().body()
                .saveSession(graph.appPrefsProvider.get());
        return upload(name, game);
    }

    /** Uploads a macro of the name and game as the account signed in; its id. */
    static int upload(String name, String game) throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        MacroDetail detail = new MacroDetail();
        detail.setMacroName(name);
        detail.setGame(game);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(detail))
                .addFormDataPart("uploadFile", "macro.json", RequestBody.create("{}".getBytes(), MediaType.get("application/octet-stream")))
                .build();
        return graph.licenseProvider.get().uploadMacro(body).execute().body().getMacroId();
    }

    /** Whether a text view under root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the screens' background loads, running the main thread's work meanwhile. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theMacroListReadsTheStoredMacrosButShowsThemOnlyPastItsIntegrityCheck() throws Exception {
        // Room refuses the main thread.
        Thread io = new Thread(() -> EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getMacroDao().insertAndGetId(
                new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720, true, false,
                        new java.sql.Date(2000L), new java.sql.Date(1000L))));
        io.start();
        io.join();
        MacroListFragment list = (MacroListFragment) open(0, null);
        await(() -> list.viewModel.items.getValue() != null);
        assertEquals("Farm", list.viewModel.items.getValue().get(0).macro.getMacroName());
        // The values the check compares against are hidden: the rows never reach the list.
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theStoreListShowsTheServersMacros() throws Exception {
        uploaded("Daily quest", "Puzzle");
        StoreFragment store = (StoreFragment) open(R.id.storeFragment, null);
        DataLoader pages = (DataLoader) store.storeViewModel.repository;
        await(() -> !pages.items.isEmpty());
        assertEquals("Puzzle", ((FilterItem) pages.items.get(0)).getTitle());
        await(() -> shows(store.getView(), "Daily quest"));
        // The list fills its refresh layout: a pull on it starts a refresh (the reload runs at the spinner's end).
        ScreenPlacesTest.pull(store.binding.customView);
        assertTrue(store.binding.refreshLayout.isRefreshing());
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen that shows a whole row
    public void theStoreListLoadsItsNextPageAtItsEnd() throws Exception {
        uploaded("Macro 0", "Puzzle");
        for (int i = 1; i < 21; i++) upload("Macro " + i, "Puzzle");
        StoreFragment store = (StoreFragment) open(R.id.storeFragment, null);
        DataLoader pages = (DataLoader) store.storeViewModel.repository;
        await(() -> pages.items.size() == 20 && !pages.busy);
        // The server pages 20 macros: at the last row the 21st comes.
        store.binding.customView.scrollBy(0, 20000);
        await(() -> pages.items.size() == 21);
    }

    @Test
    public void theMacroDetailShowsTheStoresPageOfTheMacro() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putInt("id", uploaded("Daily quest", "Puzzle"));
        MacroDetailFragment detail = (MacroDetailFragment) open(R.id.macroDetailFragment, arguments);
        await(() -> detail.viewModel.playlist != null);
        assertEquals("Puzzle", detail.viewModel.playlist.getGame());
        await(() -> shows(detail.getView(), "Daily quest"));
    }

    @Test
    public void theSettingsShowTheAccountRowsOnlyToASignedInUser() {
        SettingFragment settings = (SettingFragment) open(R.id.settingFragment, null);
        assertEquals(View.GONE, settings.binding.itemOne.getRoot().getVisibility());
        assertEquals(View.VISIBLE, settings.binding.itemTwo.getRoot().getVisibility());
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("IsSignIn", true);
        SettingFragment again = (SettingFragment) open(R.id.settingFragment, null);
        assertEquals(View.VISIBLE, again.binding.itemOne.getRoot().getVisibility());
    }
}
