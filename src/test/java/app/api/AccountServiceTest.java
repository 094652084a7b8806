package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obrimex.mobile.EMMApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.core.ActionTask;
import app.error.CodedException;
import app.factory.AppComponent;
import app.prefs.AppPrefs;
import app.viewmodel3.AuthViewModel;
import app.viewmodel3.HomeViewModel;
import app.viewmodel3.LoadTask;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The account's session and profile on the replacement server, as the graph builds the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    ServiceServer server;
    AppPrefs prefs;
    AccountManager accounts;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        AppComponent graph = EMMApplication.instance.getAppComponent();
        prefs = graph.appPrefsProvider.get();
        accounts = graph.createSecureStore().accounts;
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    /** What the Google sign-in leaves once past its certificate check: the id token, method 1. */
    void googleSignedIn(String email) {
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, email);
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        prefs.store.putValue("GoogleIdToken", account.getIdToken());
        prefs.store.putValue("GoogleEmail", email);
        prefs.setSignInMethod(1);
    }

    @Test
    public void aGoogleSignInBecomesASessionWithTheAccountsProfile() throws Exception {
        googleSignedIn("ann@example.org");
        HomeViewModel viewModel = new HomeViewModel(new AppConfig(), accounts, prefs);
        assertEquals(Integer.valueOf(0), new LoadTask(viewModel, 2).call());
        assertTrue(accounts.isSignedIn());
        assertNotNull(accounts.getToken());
        assertEquals("user1", accounts.getAccountName());
        assertEquals("user1", prefs.getUsername());
        assertFalse(accounts.getSettings().isPremium());
        // The profile's cloud actions: the server serves backups and the developer profile, no transfer.
        assertTrue(prefs.isPersonalized(app.model7.CloudAction.MACRO_BACKUP));
        assertTrue(prefs.isPersonalized(app.model7.CloudAction.DEVELOPER_PROFILE));
        assertFalse(prefs.isPersonalized(app.model7.CloudAction.MACRO_TRANSFER));
    }

    @Test
    public void theTypedNameMustBeTheGoogleAccountsName() throws Exception {
        googleSignedIn("ann@example.org");
        accounts.refreshSession(true);
        HomeViewModel viewModel = new HomeViewModel(new AppConfig(), accounts, prefs);
        viewModel.username = "USER1";
        assertEquals(Integer.valueOf(0), new LoadTask(viewModel, 1).call());
        viewModel.username = "bob";
        assertThrows(Exception.class, () -> new LoadTask(viewModel, 1).call());
        // A password sign-in is not one the server offers.
        assertFalse(accounts.verifyCredentials("user1", "secret", null));
    }

    @Test
    public void theChosenNameIsSavedAndATakenOrGeneratedOneIsRefused() throws Exception {
        googleSignedIn("ann@example.org");
        accounts.refreshSession(true);
        AuthViewModel form = new AuthViewModel(new AppConfig(), accounts, prefs);
        form.pendingToken = "ann_m";
        new ActionTask(18, form).run();
        assertEquals("ann_m", accounts.getAccountName());

        googleSignedIn("bob@example.org");
        accounts.refreshSession(true);
        assertEquals("user2", accounts.getAccountName());
        form.pendingToken = "ANN_M";
        assertThrows(Exception.class, () -> new ActionTask(18, form).run());
        assertFalse(accounts.checkPassword("u_bob"));
        assertEquals("user2", accounts.getAccountName());
    }

    @Test
    public void anUnforcedRefreshRenewsOnlyAnExpiredToken() throws Exception {
        googleSignedIn("ann@example.org");
        accounts.refreshSession(true);
        String token = accounts.getToken();
        accounts.refreshSession(false);
        assertEquals(token, accounts.getToken());
        prefs.store.putValue("SignLast", System.currentTimeMillis() - 3601_000L);
        accounts.refreshSession(false);
        assertNotEquals(token, accounts.getToken());
        assertTrue(accounts.isSignedIn());
    }

    @Test
    public void aRefusedRenewalThrowsTheServersAnswerAndStaysSignedOut() {
        prefs.store.putValue("RefreshToken", "stale");
        prefs.setSignInMethod(0);
        CodedException refused = assertThrows(CodedException.class, () -> accounts.refreshSession(true));
        assertEquals(400, refused.getCode());
        assertTrue(refused.getMessage().contains("invalid_grant"));
        assertFalse(accounts.isSignedIn());
    }

    @Test
    public void signingOutEndsTheSessionAndStartsTheWaitBeforeAnotherAccount() throws Exception {
        googleSignedIn("ann@example.org");
        accounts.refreshSession(true);
        long before = System.currentTimeMillis();
        accounts.setSyncFlags(true, false);
        assertFalse(accounts.isSignedIn());
        assertNull(accounts.getToken());
        assertNull(accounts.getAccountName());
        assertFalse(prefs.isPersonalized(app.model7.CloudAction.MACRO_BACKUP));
        assertEquals(-1, accounts.getStatus());
        assertTrue(prefs.store.getLong(0L, "outlast") >= before);
        assertEquals("ann@example.org", prefs.store.getString("email_last", ""));
        // Signed out, there is nothing to renew.
        accounts.refreshSession(true);
        assertFalse(accounts.isSignedIn());
    }
}
