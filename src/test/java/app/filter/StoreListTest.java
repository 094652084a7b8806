package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.obrimex.mobile.EMMApplication;

import java.util.ArrayList;

import api.ApiService;
import app.data.model.MacroDetail;
import app.factory.AppComponent;
import app.prefs.PrefStore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The store list as its screen's component builds it: pages of the server's macros, searched as the settings say. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {
    private ServiceServer server;

    @Before
    public void setUp() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    private static void upload(ApiService api, String name, String game) throws Exception {
        MacroDetail detail = new MacroDetail();
        detail.setMacroName(name);
        detail.setGame(game);
        api.uploadMacro(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(detail))
                .addFormDataPart("uploadFile", "macro.json", RequestBody.create("{}".getBytes(), MediaType.get("application/octet-stream")))
                .build()).execute();
    }

    @Test
    public void aPageHoldsTheMacrosTheFilterFindsAndTheFilterIsReadAnewForEachPage() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        ApiService api = graph.licenseProvider.get();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        api.signIn("google", account.getIdToken(), "dev1").execute().body().saveSession(graph.appPrefsProvider.get());
        upload(api, "Daily quest", "Puzzle");
        upload(api, "Lap timer", "Racing");

        FilterScreen screen = EMMApplication.instance.getStoreComponent().getViewModelFactory().create(FilterScreen.class);
        FilterPageSource pages = (FilterPageSource) screen.loader;
        PrefStore settings = graph.sessionProvider.get().prefs;
        // Category 1 searches the game.
        settings.putValue("FilterCat", 1);
        settings.putValue("FilterTxt", "puzz");
        ArrayList page = pages.buildList(0);
        assertEquals(1, page.size());
        assertEquals("Daily quest", ((FilterItem) page.get(0)).summary.getMacroName());
        // The last page: no other follows.
        assertFalse(pages.done);

        // Category 0 searches the name, where no macro holds the text.
        settings.putValue("FilterCat", 0);
        assertTrue(pages.buildList(0).isEmpty());
        settings.putValue("FilterTxt", "lap");
        assertEquals("Lap timer", ((FilterItem) pages.buildList(0).get(0)).summary.getMacroName());
    }
}
