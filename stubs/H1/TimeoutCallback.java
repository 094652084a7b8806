// Stand-in for the Google Play Billing library (a billing service, not served by the registry): what a purchase query answers when it times out (no purchases).
package H1;

import L0.c_2;
import app.billing.BillingManager;
import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.h0_2;

public final class TimeoutCallback implements Runnable {
    public final c_2 client;
    public final BillingManager.PurchaseHistoryCallback callback;
    public final int call;
    public final boolean flag;

    public TimeoutCallback(c_2 client, BillingManager.PurchaseHistoryCallback callback, int call, boolean flag) {
        this.client = client;
        this.callback = callback;
        this.call = call;
        this.flag = flag;
    }

    @Override
    public void run() {
        client.y(24, 9, new a_2(-3, "Timeout while querying purchases."));
        callback.onHistoryResponse(h0_2.l);
    }
}
