package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.capture.listener.BillingHelper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** Records what the manager reports. */
    static final class Recorder implements BillingHelper.BillingListener {
        final List<String> events = new ArrayList<>();
        List history;

        @Override public void onConnected() { events.add("connected"); }
        @Override public void onPurchaseHistory(String type, List purchases) { events.add("history " + type); history = purchases; }
        @Override public void onProductDetails(ArrayList products) { events.add("details " + products.size()); }
        @Override public void onError(int responseCode) { events.add("error " + responseCode); }
        @Override public void onPurchaseUpdated(Purchase purchase) { events.add("updated " + purchase.c()); }
        @Override public void onPurchaseAcknowledged(Purchase purchase) { events.add("acknowledged " + purchase.c()); }
        @Override public void onPurchaseConsumed(Purchase purchase) { events.add("consumed " + purchase.c()); }
    }

    BillingManager manager;
    Recorder recorder;

    @Before
    public void connect() {
        manager = new BillingManager();
        recorder = new Recorder();
        manager.setListener(recorder);
        manager.connect(RuntimeEnvironment.getApplication());
        settle();
    }

    @After
    public void clearStore() {
        L0.c_2.owned.clear();
    }

    /** Lets the client's worker thread finish and runs what it posted to the main thread. */
    void settle() {
        try {
            manager.billingClient.l().submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The only place a purchase is made: the test puts it into the store stand-in. */
    static Purchase pay(String type, String sku, String token, boolean acknowledged) throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}");
        L0.c_2.owned.computeIfAbsent(type, k -> new ArrayList<>()).add(purchase);
        return purchase;
    }

    @Test
    public void unpaidSubscriptionQueryFindsNoPurchase() {
        manager.queryPurchases("subs");
        settle();
        assertEquals(List.of("connected", "history subs"), recorder.events);
        assertTrue(recorder.history.isEmpty());
    }

    @Test
    public void paidSubscriptionIsFoundAndAcknowledged() throws Exception {
        Purchase purchase = pay("subs", "premium", "tok1", false);
        manager.queryPurchases("subs");
        settle();
        assertEquals(1, recorder.history.size());
        manager.acknowledgePurchase(purchase);
        settle();
        assertEquals("acknowledged tok1", recorder.events.get(recorder.events.size() - 1));
        // Once acknowledged, nothing is sent again.
        int seen = recorder.events.size();
        manager.acknowledgePurchase(purchase);
        settle();
        assertEquals(seen, recorder.events.size());
    }

    @Test
    public void consumingAPurchaseTheStoreDoesNotHoldReportsError4() throws Exception {
        Purchase notOwned = new Purchase("{\"productId\":\"rep_top_up\",\"purchaseToken\":\"x\",\"purchaseState\":1}");
        manager.consumePurchase(notOwned);
        settle();
        assertEquals("error 4", recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void callsBeforeConnectingReportError7() {
        manager.disconnect();
        manager.queryPurchases("inapp");
        manager.queryProducts("subs", List.of("premium"));
        assertEquals(List.of("connected", "error 7", "error 7"), recorder.events);
    }

    @Test
    public void emptyProductTypeAnswersWithNoPurchases() {
        manager.queryPurchases("");
        assertEquals("history ", recorder.events.get(recorder.events.size() - 1));
        assertTrue(recorder.history.isEmpty());
    }

    @Test
    public void theStoreKnowsNoProductToBuy() {
        manager.queryProducts("subs", List.of("premium", "premium_annual"));
        settle();
        assertEquals("details 0", recorder.events.get(recorder.events.size() - 1));
    }
}
