/*
 * Job passed second to FlowUtils.subscribeAndObserve. It removes the purchase from the tracker by
 * its c() value, for either type, which disconnects billing when the map becomes empty.
 */
package app.billing;

import app.util4.Job;

import com.android.billingclient.api.Purchase;

public final class PurchaseRemovalTask implements Job {
        public final int type;
        public final PendingPurchaseTracker manager;
        public final Purchase purchase;

        public PurchaseRemovalTask(PendingPurchaseTracker manager, Purchase purchase,int type) {
            this.type = type;
            this.manager = manager;
            this.purchase = purchase;
        }

        @Override
        public void run() {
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
