package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.config.AppConfig;
import app.factory.AppComponent;
import app.prefs.AppPrefs;
import app.ui2.PurchaseSubmitter;
import app.viewmodel4.PreviewViewModel;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The verify screen's look at the store when it connects: a paid premium purchase not yet acknowledged. */
@RunWith(RobolectricTestRunner.class)
public class VerifyScreenPurchasesTest {

    @After
    public void tearDown() {
        L0.c_2.owned.clear();
        RxJavaPlugins.reset();
    }

    @Test
    public void anUnacknowledgedPremiumPurchaseIsAcknowledgedAndSentForVerification() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only a test makes a purchase: it puts one into the store stand-in.
        Purchase paid = new Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"tok9\",\"purchaseState\":1,\"acknowledged\":false}");
        L0.c_2.owned.computeIfAbsent("subs", k -> new ArrayList<>()).add(paid);

        AppComponent graph = EMMApplication.instance.getAppComponent();
        AppPrefs prefs = graph.appPrefsProvider.get();
        // As SubscriptionVerifyFragment builds its pending-purchase handler, over the graph's checks.
        SubscriptionVerifyFragment fragment = new SubscriptionVerifyFragment();
        fragment.subscriptionViewModel = new PreviewViewModel(new AppConfig(),
                new PurchaseSubmitter(prefs, graph.createCapabilityChecker(), graph.createSecureStore().accounts));
        BillingManager manager = new BillingManager();
        SubscriptionPurchaseListener listener = new SubscriptionPurchaseListener(manager, prefs);
        listener.fragment = fragment;

        manager.connect(RuntimeEnvironment.getApplication());
        // The store's replies (in-app, then subscriptions, then the acknowledgement) come one after another.
        for (int i = 0; i < 4; i++) {
            manager.billingClient.l().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        StringTable sent = fragment.subscriptionViewModel.currentDisplayImage;
        assertEquals("tok9", sent.strings);
        assertEquals("premium", sent.buffer);
        // The server's check is a program of the hidden request runtime: the purchase stays pending.
        assertFalse(fragment.subscriptionViewModel.displayed);
        assertEquals(Collections.singleton("tok9:sku:premium"), prefs.getPurchases());
    }
}
