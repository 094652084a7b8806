/*
 * Loads titles for in-app products. queryProducts asks for every key already in productNames, and
 * onProductDetails stores each one-time offer's title under its product ID and then notifies the
 * callback.
 */
package app.billing;

import android.util.ArrayMap;

import app.capture.listener.BillingHelper;
import billingapi.ProductItem;

import java.util.ArrayList;

public final class InAppProductController extends BillingControllerBase {
    public final ArrayMap<String, String> productNames = new ArrayMap<>();

    public InAppProductController(BillingHelper billingHelper) {
        super(billingHelper);
    }

    @Override
    public final void queryProducts() {
        ArrayList<String> productIds = new ArrayList<>(productNames.keySet());
        billingManager.queryProducts("inapp", productIds);
    }

    @Override
    public final void onProductDetails(ArrayList productList) {
        // An empty result returns before the callback, so listeners are not told of an update.
        if (productList.size() == 0) return;
        for (ProductItem product : (ArrayList<ProductItem>) productList) {
            ProductItem.OneTimeOffer offer = product.getOneTimeOffer();
            // Products without a one-time offer keep whatever title they already had.
            if (offer != null) {
                String productId = product.productId;
                String title = offer.title;
                productNames.put(productId, title);
            }
        }
        if (callback != null) {
            callback.onProductsUpdated();
        }
    }
}
