package app.viewmodel3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import app.api.AccountManager;
import app.config.AppConfig;
import app.data.model.UserProfile;
import app.prefs.AppPrefs;
import app.prefs.SharedPrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in screen's work: sign in, then tell the screen which completion step follows. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppConfig events;
    private AppPrefs prefs;
    private Server server;
    private HomeViewModel viewModel;

    /** The account's side of the server, as the sign-in sees it. */
    static final class Server implements AccountManager {
        String acceptedName;
        String profileName;
        int sessionRefreshes;

        public boolean isSignedIn() { return sessionRefreshes > 0; }
        public String getAccountName() { return profileName; }
        public boolean checkPassword(String password) { return false; }
        public String getToken() { return null; }
        public boolean verifyCredentials(String accountName, String password, String token) {
            return accountName.equals(acceptedName);
        }
        public UserProfile fetchProfile(boolean refresh) {
            return new Gson().fromJson(profileName == null ? "{}" : "{\"username\":\"" + profileName + "\"}", UserProfile.class);
        }
        public AccountState createAccountState(String accountName, String session) { return null; }
        public void setSyncFlags(boolean syncEnabled, boolean rememberMe) { }
        public void signOut() { }
        public void refreshSession(boolean force) { sessionRefreshes++; }
        public UserProfile getSettings() { return null; }
        public AccountState getCurrentState() { return null; }
        public int getStatus() { return 1; }
        public java.util.Set<app.model7.CloudAction> getCloudActions() { return java.util.Collections.emptySet(); }
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        events = new AppConfig();
        prefs = new AppPrefs(new SharedPrefsStore(context.getSharedPreferences("sign-in", Context.MODE_PRIVATE)));
        server = new Server();
        viewModel = new HomeViewModel(events, server, prefs);
    }

    @Test
    public void aNamedAccountSignsInAndMayKeepItsName() throws Exception {
        server.acceptedName = "ada";
        server.profileName = "ada";
        viewModel.username = "ada";
        viewModel.startLoading();

        Integer method = new LoadTask(viewModel, 1).call();
        new ResultHandler(viewModel, 1).accept(method);

        assertEquals(Integer.valueOf(0), viewModel.userState.getValue().content);
        assertEquals(1, server.sessionRefreshes);
        assertFalse(viewModel.loading);
        assertEquals("ada", prefs.store.getString("name_last", ""));
    }

    @Test
    public void anAccountWithTheGeneratedNameMustChooseOne() throws Exception {
        server.profileName = "u_4711";
        assertEquals(Integer.valueOf(1), new LoadTask(viewModel, 2).call());
        server.profileName = null;
        assertEquals(Integer.valueOf(1), new LoadTask(viewModel, 0).call());
    }

    @Test
    public void aRefusedNameFailsBeforeTheSessionAndShowsTheError() throws Exception {
        server.acceptedName = "ada";
        viewModel.username = "bob";
        viewModel.startLoading();
        try {
            new LoadTask(viewModel, 1).call();
            fail("a refused name must fail the sign-in");
        } catch (Exception refused) {
            assertEquals(0, server.sessionRefreshes);
            new ErrorHandler(viewModel, 1).accept(refused);
        }
        assertFalse(viewModel.loading);
        assertFalse(viewModel.signingIn);
        assertNotNull(events.liveData.getValue());
        assertTrue(viewModel.userState.getValue() == null);
    }
}
