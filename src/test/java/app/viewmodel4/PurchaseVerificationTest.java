package app.viewmodel4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.CapabilityChecker;
import app.billing.BillingManager;
import app.billing.StringTable;
import app.billing.SubscriptionPurchaseListener;
import app.config.AppConfig;
import app.factory.AppComponent;
import app.prefs.AppPrefs;
import app.ui2.PurchaseSubmitter;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The verify screen's purchase: kept as pending until the server has verified it, and replayed from there. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseVerificationTest {
    private AppComponent graph;
    private AppPrefs prefs;

    /** The server's answer to a purchase check, and which check was asked. */
    static final class Checker implements CapabilityChecker {
        final boolean accepted;
        final List<String> asked = new ArrayList<>();

        Checker(boolean accepted) { this.accepted = accepted; }
        public boolean isSupported() { return true; }
        public boolean isEnabled() { return true; }
        public boolean checkPermission(String token, String sku, String session) {
            asked.add("permission " + token + " " + sku);
            return accepted;
        }
        public boolean checkAccess(int count, String token, String sku, String session) {
            asked.add("access " + count + " " + token + " " + sku + " " + session);
            return accepted;
        }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        graph = EMMApplication.instance.getAppComponent();
        prefs = graph.appPrefsProvider.get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private PreviewViewModel screen(CapabilityChecker checker) {
        return new PreviewViewModel(new AppConfig(), new PurchaseSubmitter(prefs, checker, graph.createSecureStore().accounts));
    }

    @Test
    public void anUnverifiedPurchaseStaysPendingAndIsLoadedAgainOnTheNextConnection() {
        // The graph's checker: its requests are programs of the hidden request runtime, so nothing is verified.
        PreviewViewModel viewModel = screen(graph.createCapabilityChecker());
        viewModel.load(new StringTable(0, "tok1", "premium"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.displayed);
        assertFalse(viewModel.paused);
        assertEquals(Collections.singleton("tok1:sku:premium"), prefs.getPurchases());

        SubscriptionVerifyFragment fragment = new SubscriptionVerifyFragment();
        fragment.subscriptionViewModel = screen(graph.createCapabilityChecker());
        SubscriptionPurchaseListener replay = new SubscriptionPurchaseListener(new BillingManager(), prefs);
        replay.fragment = fragment;
        replay.onConnected();
        StringTable again = fragment.subscriptionViewModel.currentDisplayImage;
        assertEquals("tok1", again.strings);
        assertEquals("premium", again.buffer);
    }

    @Test
    public void aVerifiedPurchaseLeavesThePendingListAndARefusedOneStays() {
        Checker accepting = new Checker(true);
        PreviewViewModel viewModel = screen(accepting);
        viewModel.load(new StringTable(3, "tok2", "rep_top_up"));
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out: the purchase is checked as the installation's.
        assertEquals(Collections.singletonList("permission tok2 rep_top_up"), accepting.asked);
        assertTrue(viewModel.displayed);
        assertTrue(prefs.getPurchases().isEmpty());

        PreviewViewModel refused = screen(new Checker(false));
        refused.load(new StringTable(3, "tok3", "rep_top_up"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.displayed);
        assertEquals(Collections.singleton("tok3:sku:rep_top_up:sku:3"), prefs.getPurchases());
    }

    @Test
    public void aSignedInAccountSendsItsSessionWithTheCount() throws Exception {
        prefs.store.putValue("IsSignIn", true);
        prefs.store.putValue("Token", "session1");
        Checker accepting = new Checker(true);
        new PurchaseSubmitter(prefs, accepting, graph.createSecureStore().accounts).queuePurchase("tok4", "premium");
        assertEquals(Collections.singletonList("access 0 tok4 premium session1"), accepting.asked);
    }
}
