// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the billing client. No Play Store stands behind it: it connects, owns no
// purchase (it answers unpaid), knows no product, and refuses purchase flows. Only a test may
// put a purchase into owned.
package L0;

import A2.ErrorCallback;
import D1.CacheClock;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import app.billing.BillingManager;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 {
    /** The purchases the store holds, by product type (inapp, subs): none. */
    public static final Map<String, List<Purchase>> owned = new HashMap<>();

    public final ErrorCallback pendingParams;
    public final Context context;
    public final BillingManager.PurchasesUpdatedRelay updatesListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean connected;

    public c_2(ErrorCallback pendingParams, Context context, BillingManager.PurchasesUpdatedRelay updatesListener) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.updatesListener = updatesListener;
    }

    public c_2(ErrorCallback pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    public boolean d() {
        return connected;
    }

    /** Connects, and tells the listener on the main thread. */
    public void g(BillingManager.ManagerHolder listener) {
        connected = true;
        handler.post(() -> listener.onBillingSetupFinished(b_2.OK));
    }

    public void c() {
        connected = false;
        executor.shutdown();
    }

    /** This store knows no product: the answer is an empty list. */
    public void f(f_2 params, BillingManager.ProductDetailsCallback listener) {
        handler.post(() -> listener.onProductDetailsResponse(i(), new ArrayList()));
    }

    public void a(a_2 params, BillingManager.AcknowledgeCallback listener) {
        Purchase purchase = find(params.b);
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.post(() -> listener.onAcknowledgeResponse(purchase != null ? b_2.OK : notOwned()));
    }

    public void b(CacheClock params, BillingManager.ConsumeCallback listener) {
        Purchase purchase = find(params.token);
        for (List<Purchase> purchases : owned.values()) purchases.remove(purchase);
        handler.post(() -> listener.onConsumeResponse(purchase != null ? b_2.OK : notOwned()));
    }

    /** No store to pay in: every purchase flow is refused. */
    public com.android.billingclient.api.a_2 launchBillingFlow(android.app.Activity activity, Object params) {
        return b_2.UNAVAILABLE;
    }

    /** Runs task on executor; if it has not finished after timeout ms, cancels it and runs onTimeout. */
    public static <T> Future<T> h(Callable<T> task, long timeout, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future<T> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true)) onTimeout.run();
            }, timeout);
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Logs a billing event: reason, call and result. */
    public void y(int reason, int call, com.android.billingclient.api.a_2 result) {
        Log.d("BillingClient", "event " + reason + " of call " + call + ": " + result.a + " " + result.b);
    }

    public Handler w() {
        return handler;
    }

    public ExecutorService l() {
        return executor;
    }

    /** The connection's state as a result. */
    public com.android.billingclient.api.a_2 i() {
        return connected ? b_2.OK : b_2.k;
    }

    private static com.android.billingclient.api.a_2 notOwned() {
        return new com.android.billingclient.api.a_2(8, "Item not owned.");
    }

    private static Purchase find(String token) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.c().equals(token)) return purchase;
            }
        }
        return null;
    }
}
