package app.loader2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.obrimex.mobile.EMMApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import app.data.model.MacroDetail;
import app.factory.AppComponent;
import app.model4.MacroRecord;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** A played macro's payload: fetched from the store when the device keeps none, and kept. */
@RunWith(RobolectricTestRunner.class)
public class MacroPayloadCacheTest {
    ServiceServer server;

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    static MacroRecord record(int storeId, String folder) {
        return new MacroRecord(storeId, "Daily quest", 1080, 1920, "1.0", 1, folder, "Puzzle", "com.puzzle", 720,
                true, false, new java.sql.Date(2000L), new java.sql.Date(1000L));
    }

    @Test
    public void aMacroWithoutAKeptPayloadIsFetchedFromTheStoreAndKept() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        AppComponent graph = EMMApplication.instance.getAppComponent();
        // A signed-in user shares the macro's file in the store.
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        graph.licenseProvider.get().signIn("google", account.getIdToken(), "dev1").execute().body()
                .saveSession(graph.appPrefsProvider.get());
        byte[] payload = {0, 0, 0, 1, 2};
        int id = graph.licenseProvider.get().uploadMacro(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(new MacroDetail()))
                .addFormDataPart("uploadFile", "macro.json", RequestBody.create(payload, MediaType.get("application/octet-stream")))
                .build()).execute().body().getMacroId();
        ProcessorFactory loaders = graph.macroLoaderProvider.get();

        ResponseLoader loader = loaders.createSession(record(id, "daily"));
        // The fetched payload is not one this device's key opens, so nothing is played ...
        assertNull(loader.load());
        // ... but it is kept as the macro's cache file, as the store sent it.
        assertArrayEquals(payload, Files.readAllBytes(loader.getCacheFile().toPath()));

        // A macro the store does not have leaves no cache file behind.
        ResponseLoader missing = loaders.createSession(record(id + 1, "gone"));
        assertNull(missing.load());
        assertFalse(missing.getCacheFile().exists());
    }
}
