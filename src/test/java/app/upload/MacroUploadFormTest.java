package app.upload;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.obrimex.mobile.EMMApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import app.data.model.MacroSummary;
import app.factory.AppComponent;
import app.model4.MacroRecord;
import app.prefs.AppPrefs;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The macro upload form, on the view model the graph gives its screen, sends a stored macro to the store. */
@RunWith(RobolectricTestRunner.class)
public class MacroUploadFormTest {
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

    @Test
    public void aPickedMacroGoesUpWithItsFilesAndItsImageAsIcon() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        AppPrefs prefs = graph.appPrefsProvider.get();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        prefs.store.putValue("GoogleIdToken", account.getIdToken());
        prefs.setSignInMethod(1);
        graph.createSecureStore().accounts.refreshSession(true);
        File dir = graph.tokenProvider.get().getDirFor("daily");
        dir.mkdirs();
        Files.write(new File(dir, "daily.json").toPath(), "{}".getBytes());
        Files.write(new File(dir, "daily.png").toPath(), new byte[]{1, 2, 3});

        FilterItem form = EMMApplication.instance.getStoreComponent().getViewModelFactory().create(FilterItem.class);
        form.setMacro(new MacroRecord(4, "Daily quest", 1080, 1920, "1.0.0", 0, "daily", "", "", 720, true, false, null, null));
        MacroSummary summary = form.upload(form.buildDetail(), null);

        api.ApiService store = graph.licenseProvider.get();
        JsonObject page = new Gson().toJsonTree(store.getMacro(summary.getMacroId()).execute().body()).getAsJsonObject();
        assertEquals("Daily quest", page.get("macroName").getAsString());
        assertEquals("daily.png", page.get("iconName").getAsString());
        // The store's list shows the version the form sent.
        assertEquals("1.0.0", store.searchMacros(0, "", "").execute().body().getMacroSummaries().get(0).getVersion());
        byte[] file = store.downloadMacro(summary.getMacroId()).execute().body().bytes();
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
            while (zip.getNextEntry() != null) {
                entries++;
            }
        }
        // The header and the two files.
        assertEquals(3, entries);
    }
}
