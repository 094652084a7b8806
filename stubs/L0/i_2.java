// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the purchase query, answered on the client's main-thread handler.
package L0;

import app.billing.BillingManager;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class i_2 implements Callable<Void> {
    public final c_2 client;
    public final String productType;
    public final BillingManager.PurchaseHistoryCallback callback;
    public final int kind;

    public i_2(c_2 client, String productType, BillingManager.PurchaseHistoryCallback callback, int kind) {
        this.client = client;
        this.productType = productType;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void call() {
        List<Purchase> found = new ArrayList<>(c_2.owned.getOrDefault(productType, new ArrayList<>()));
        client.w().post(() -> callback.onHistoryResponse(found));
        return null;
    }
}
