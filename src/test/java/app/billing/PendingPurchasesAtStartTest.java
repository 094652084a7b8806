package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.activity.ActivityMain;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main activity's start finishes the purchases the store still holds and sends them for verification. */
@RunWith(RobolectricTestRunner.class)
public class PendingPurchasesAtStartTest {

    @After
    public void tearDown() {
        L0.c_2.owned.clear();
        RxJavaPlugins.reset();
    }

    @Test
    public void aPaidTopUpIsConsumedAndKeptPendingForTheServersCheck() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only a test makes a purchase: it puts one into the store stand-in.
        Purchase paid = new Purchase("{\"productId\":\"rep_top_up\",\"purchaseToken\":\"tok3\",\"purchaseState\":1}");
        L0.c_2.owned.computeIfAbsent("inapp", k -> new ArrayList<>()).add(paid);

        Robolectric.buildActivity(ActivityMain.class).setup();
        // The store's replies (in-app, subscriptions, the consumption) come one after another.
        for (int i = 0; i < 20 && !L0.c_2.owned.get("inapp").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(L0.c_2.owned.get("inapp").isEmpty());
        // The server's check is a program of the hidden request runtime: the purchase stays pending.
        assertEquals(Collections.singleton("tok3:sku:rep_top_up"),
                EMMApplication.instance.getAppComponent().appPrefsProvider.get().getPurchases());
    }
}
