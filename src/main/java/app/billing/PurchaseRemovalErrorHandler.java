/*
 * Error consumer given to FlowUtils.subscribeAndObserve. Whatever the error object is, it removes
 * the purchase from the tracker by its c() value, for type 0 and every other type alike. The
 * removal disconnects billing once nothing is pending.
 */
package app.billing;

import app.util4.ThrowingConsumer;

import com.android.billingclient.api.Purchase;

public final class PurchaseRemovalErrorHandler implements ThrowingConsumer {
        public final int type;
        public final PendingPurchaseTracker manager;
        public final Purchase purchase;

        public PurchaseRemovalErrorHandler(PendingPurchaseTracker manager, Purchase purchase,int type) {
            this.type = type;
            this.manager = manager;
            this.purchase = purchase;
        }

        @Override
        public void accept( Object error) {
            switch(this.type) {
        case 0:
            PendingPurchaseTracker tracker = this.manager;
            tracker.removePurchase(this.purchase.c());
            break;
        default:
            PendingPurchaseTracker owner = this.manager;
            owner.removePurchase(this.purchase.c());
    }
        }
    }
