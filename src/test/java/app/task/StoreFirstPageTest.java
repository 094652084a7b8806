package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.obrimex.mobile.EMMApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiService;
import app.data.model.MacroDetail;
import app.filter.FilterItem;
import app.filter.FilterScreen;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The store list's first page, loaded from the replacement server by the list's own loader. */
@RunWith(RobolectricTestRunner.class)
public class StoreFirstPageTest {
    ServiceServer server;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        // Another user has shared one macro in the store.
        shareMacro(server, "Daily quest", new byte[] {1});
    }

    /** Shares a macro in the store as a signed-in user does; gives its store id. */
    public static int shareMacro(ServiceServer server, String name, byte[] file) throws Exception {
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        String[] token = new String[1];
        ApiService uploader = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token[0]).build())).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiService.class);
        token[0] = uploader.signIn("google", account.getIdToken(), "dev1").execute().body().getAccessToken();
        MacroDetail detail = new MacroDetail();
        detail.setMacroName(name);
        detail.setGame("Puzzle");
        return uploader.uploadMacro(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(detail))
                .addFormDataPart("uploadFile", "macro.json", RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build()).execute().body().getMacroId();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    @Test
    public void theStoreListsTheServersFirstPageInPlaceOfItsRows() throws Exception {
        FilterScreen store = (FilterScreen) EMMApplication.instance.getStoreComponent().getViewModelFactory().create(FilterScreen.class);
        DataLoader pages = store.loader;
        pages.items.add(new Object());
        store.startLoading();
        assertTrue(pages.busy);
        for (int i = 0; i < 300 && pages.busy; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(pages.busy);
        // The first page replaces what the list showed before.
        assertEquals(1, pages.items.size());
        assertEquals("Daily quest", ((FilterItem) pages.items.get(0)).summary.getMacroName());
        assertTrue(pages.isDone());
        assertTrue(pages.refreshing);
    }
}
