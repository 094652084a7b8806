/*
 * Base for controllers that load store product details. The constructor registers this object as
 * the helper's listener, each onConnected runs the subclass's queryProducts, and subclasses handle
 * the resulting onProductDetails and then tell Callback. Purchase, error and history events are
 * final no-ops here, so subclasses only handle catalog data.
 */
package app.billing;

import app.capture.listener.BillingHelper;
import com.android.billingclient.api.Purchase;

import java.util.List;

import common.Resettable;

public abstract class BillingControllerBase implements BillingHelper.BillingListener, Resettable {
    public final BillingHelper billingManager;
    public Callback callback;

    public BillingControllerBase(BillingHelper billingHelper) {
        billingManager = billingHelper;
        billingHelper.setListener(this);
    }

    /** Asks the store for the products' details, which arrive through onProductDetails. */
    public abstract void queryProducts();

    @Override
    public final void onConnected() {
        queryProducts();
    }

    @Override
    public final void reset() {
        // The callback is cleared first so any later onProductDetails finds it null and notifies
        // nobody.
        callback = null;
        billingManager.reset();
    }

    @Override
    public final void onError(int responseCode) {
    }

    @Override
    public final void onPurchaseAcknowledged(Purchase acknowledged) {
    }

    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
    }

    @Override
    public final void onPurchaseConsumed(Purchase consumedPurchase) {
    }

    @Override
    public final void onPurchaseHistory(String productType, List pastPurchases) {
    }

    public interface Callback {
        void onProductsUpdated();
    }
}
