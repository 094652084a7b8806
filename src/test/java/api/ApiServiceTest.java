package api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.data.model.LoginResponse;
import app.data.model.MacroDetail;
import app.data.model.MacroListResponse;
import app.data.model.MacroSummary;
import app.data.model.ThreadDetail;
import app.data.model.ThreadEdit;
import app.prefs.AppPrefs;
import app.prefs.SharedPrefsStore;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The server calls against the replacement server in stubs/, with the app's own models and session. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    ServiceServer server;
    ApiService api;
    AppPrefs prefs;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(new SharedPrefsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE)));
        Interceptor bearer = chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + prefs.getToken()).build());
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(bearer).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiService.class);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    void signIn(String email) throws Exception {
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, email);
        Intent answer = GoogleSignInStandIn.answer(new Intent());
        GoogleSignInAccount account = answer.getParcelableExtra("googleSignInAccount");
        LoginResponse login = api.signIn("google", account.getIdToken(), "dev1").execute().body();
        login.saveSession(prefs);
    }

    static MultipartBody upload(MacroDetail detail, byte[] file) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", new Gson().toJson(detail))
                .addFormDataPart("uploadFile", "macro.json", RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
    }

    @Test
    public void signingInWithTheStandInAccountKeepsTheSession() throws Exception {
        signIn("ann@example.org");
        assertNotNull(prefs.getToken());
        assertNotNull(prefs.store.getString("RefreshToken", null));
        assertEquals(3600, prefs.store.getInt(0, "TokenExpireIn"));
    }

    @Test
    public void signedOutStandInGivesNoAccount() {
        Intent answer = GoogleSignInStandIn.answer(new Intent());
        assertNull(answer.getParcelableExtra("googleSignInAccount"));
    }

    @Test
    public void uploadedMacroIsListedInTheStoreAndFetched() throws Exception {
        signIn("ann@example.org");
        MacroDetail detail = new MacroDetail();
        detail.setMacroName("Daily quest");
        detail.setGame("Puzzle");
        byte[] file = "{\"actions\":[]}".getBytes();
        MacroSummary summary = api.uploadMacro(upload(detail, file)).execute().body();
        assertEquals(1, summary.getVersionCode());

        MacroListResponse found = api.searchMacros(0, "game", "puzz").execute().body();
        assertEquals("Daily quest", found.getMacroSummaries().get(0).getMacroName());
        assertEquals("user1", found.getMacroSummaries().get(0).getUploader());
        assertTrue(found.isDone());
        assertEquals(1, api.getMyMacros(0).execute().body().getMyMacros().size());
        assertTrue(api.searchMacros(0, "name", "other").execute().body().getMacroSummaries().isEmpty());

        MacroDetail fetched = api.getMacro(summary.getMacroId()).execute().body();
        assertEquals("Puzzle", fetched.getGame());
        assertArrayEquals(file, api.downloadMacro(summary.getMacroId()).execute().body().bytes());
        assertEquals(1, api.searchMacros(0, "uploader", "user1").execute().body().getMacroSummaries().get(0).getDownloadCount());

        // Uploading again under the same id makes a new version of it.
        detail.setMacroId(summary.getMacroId());
        assertEquals(2, api.uploadMacro(upload(detail, file)).execute().body().getVersionCode());
    }

    @Test
    public void forumThreadIsPostedListedAndDeletedByItsOwnerOnly() throws Exception {
        signIn("ann@example.org");
        ThreadEdit edit = new Gson().fromJson("{\"title\":\"Help\",\"description\":\"How?\",\"tag\":2}", ThreadEdit.class);
        ThreadDetail posted = api.saveThread(edit).execute().body();
        assertEquals(1, api.getThreads(0).execute().body().getThreadSummaries().size());

        signIn("bob@example.org");
        assertEquals(403, api.deleteThread(posted.getId()).execute().code());
    }

    @Test
    public void backupIsKeptPerAccount() throws Exception {
        signIn("ann@example.org");
        byte[] zip = {80, 75, 3, 4, 9};
        MultipartBody backup = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("body", "{\"dev\": \"dev1\"}")
                .addFormDataPart("uploadFile", "backup.zip", RequestBody.create(zip, MediaType.get("application/octet-stream")))
                .build();
        assertEquals(200, api.uploadBackup(backup).execute().code());
        assertArrayEquals(zip, api.downloadBackup().execute().body().bytes());
        signIn("bob@example.org");
        assertEquals(404, api.downloadBackup().execute().code());
    }

    @Test
    public void serverErrorsReachTheCaller() throws Exception {
        // Not signed in: no valid token.
        Response<MacroSummary> unsigned = api.uploadMacro(upload(new MacroDetail(), new byte[1])).execute();
        assertEquals(401, unsigned.code());
        assertNull(unsigned.body());
        assertEquals(404, api.getMacro(99).execute().code());
        Response<LoginResponse> refresh = api.signIn("refresh_token", "unknown", "dev1").execute();
        assertEquals(400, refresh.code());
        assertTrue(refresh.errorBody().string().contains("invalid_grant"));
    }

    @Test
    public void subscriptionIsRefusedWhenUnpaid() throws Exception {
        signIn("ann@example.org");
        assertEquals(403, api.verifyPurchase("7", "token", "premium").execute().code());
        assertEquals(false, api.getProfile().execute().body().isPremium());
    }

    @Test
    public void aReportIsSentForASignedInUserWithAReason() throws Exception {
        // The report dialog holds the service as app.api.ApiService.
        app.api.ApiService reporter = api;
        HttpException signedOut = assertThrows(HttpException.class, () -> reporter.updateEntry(4, 3, 1, "spam"));
        assertEquals(401, signedOut.code());

        signIn("ann@example.org");
        reporter.updateEntry(4, 3, 1, "spam");
        // No reason picked: the server refuses it.
        assertEquals(400, assertThrows(HttpException.class, () -> reporter.updateEntry(4, 0, 1, "")).code());
    }
}
