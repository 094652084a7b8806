/*
 * Cleans up purchases left on the account. After connecting, it collects the "inapp" and then the
 * "subs" purchase history into pendingPurchases, keyed by c(). It then acknowledges or consumes
 * what still needs it and drops the rest. Replies to acknowledge and consume go through
 * FlowUtils.subscribeAndObserve to dataSource.queuePurchase, and then the entry is removed. When
 * removePurchase empties the map, billing is disconnected.
 */
package app.billing;

import app.attributes.FlowUtils;
import app.capture.listener.BillingHelper;
import app.ui2.PurchaseSubmitter;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PendingPurchaseTracker implements BillingHelper.BillingListener {
    public final BillingManager manager;
    public final PurchaseSubmitter dataSource;
    public final HashMap<String, Purchase> pendingPurchases;

    public PendingPurchaseTracker(BillingManager manager, PurchaseSubmitter dataSource) {
        this.pendingPurchases = new HashMap();
        this.manager = manager;
        this.dataSource = dataSource;
        // Sets the field directly rather than calling setListener, so building a tracker replaces
        // any listener already on the manager.
        manager.listener = this;
    }

    /**
     * A null key skips the removal but still runs the empty check, so it can disconnect when
     * nothing else is pending.
     */
    public void removePurchase(String purchaseToken) {
        if (purchaseToken != null) {
            pendingPurchases.remove(purchaseToken);
        }

        if (pendingPurchases.size() == 0) {
            manager.disconnect();
        }

    }

    @Override
    public void onConnected() {
        // Clearing first makes each connection rebuild the map from history instead of mixing in
        // entries from an earlier run.
        pendingPurchases.clear();
        manager.queryPurchases("inapp");
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onProductDetails( ArrayList productDetailsList) {

    }

    @Override
    public void onPurchaseAcknowledged( Purchase purchase) {
        ArrayList<String> skuList = purchase.a();
        if (skuList.size() == 0) {
            removePurchase(purchase.c());
        } else {
            // The second and third arguments both remove the purchase, so it leaves the map
            // whichever of them is called.
            FlowUtils.subscribeAndObserve(new PurchaseConsumeTask(this, purchase, skuList,0), new PurchaseRemovalTask(this, purchase,0), new PurchaseRemovalErrorHandler(this, purchase,0));
        }
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase) {
    }

    @Override
    public void onPurchaseHistory( String productType,  List purchasesList) {
        if (purchasesList != null) {
            Iterator iterator = purchasesList.iterator();

            while(iterator.hasNext()) {
                Purchase value = (Purchase)iterator.next();
                if (value != null) {
                    pendingPurchases.put(value.c(), value);
                }
            }
        }

        // The "inapp" reply only starts the "subs" query. Any other product type runs the
        // processing below over entries gathered from both.
        if (productType.equals("inapp")) {
            manager.queryPurchases("subs");
        } else if (pendingPurchases.size() == 0) {
            manager.disconnect();
        } else {
            pendingPurchases.size();
            // Loops over a copy because entries are removed inside the loop; removing from the
            // HashMap while iterating its values() would throw ConcurrentModificationException.
            Collection<Purchase> clonedPurchases = new ArrayList(pendingPurchases.values());
            Iterator iterator = clonedPurchases.iterator();

            while(iterator.hasNext()) {
                Purchase p = (Purchase)iterator.next();
                ArrayList<String> skuList = p.a();
                if (skuList.size() == 0) {
                    pendingPurchases.remove(p.c());
                } else {
                    String sku = (String)skuList.get(0);
                    // Example: a "premium" purchase with b() 1 and acknowledged false is
                    // acknowledged and stays until its reply removes it; the same purchase with
                    // acknowledged true is removed at once.
                    if (sku.startsWith("premium")) {
                        if (p.b() == 1) {
                            boolean isAcknowledged = p.c.optBoolean("acknowledged", true);
                            if (!isAcknowledged) {
                                manager.acknowledgePurchase(p);
                                continue;
                            }
                        }

                        // Removals in this loop go straight to the map, not through
                        // removePurchase, so they never disconnect, even when the map ends up
                        // empty.
                        pendingPurchases.remove(p.c());
                    } else if (p.b() != 1) {
                        pendingPurchases.remove(p.c());
                    } else {
                        // A consumed entry stays until onPurchaseUpdated removes it. A failed
                        // consume only reaches the empty onError, so the entry stays in the map.
                        manager.consumePurchase(p);
                    }
                }
            }

        }
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        ArrayList<String> skuList = purchase.a();
        if (skuList.size() == 0) {
            removePurchase(purchase.c());
        } else {
            FlowUtils.subscribeAndObserve(new PurchaseConsumeTask(this, purchase, skuList,1), new PurchaseRemovalTask(this, purchase,1), new PurchaseRemovalErrorHandler(this, purchase,1));
        }
    }
}
