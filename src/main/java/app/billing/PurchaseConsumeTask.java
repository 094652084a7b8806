/*
 * Job that passes a purchase's c() value and the first entry of skus to the tracker's
 * dataSource.queuePurchase. onPurchaseAcknowledged passes type 0 and onPurchaseUpdated passes 1,
 * and both branches make the same call. skus must not be empty, which both callers check first. An
 * IOException from queuePurchase propagates out of run.
 */
package app.billing;

import app.util4.Job;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;

public final class PurchaseConsumeTask implements Job {
        public final int type;
        public final PendingPurchaseTracker manager;
        public final Purchase purchase;
        public final ArrayList skus;

        public PurchaseConsumeTask(PendingPurchaseTracker manager, Purchase purchase, ArrayList skus,int type) {
            this.type = type;
            this.manager = manager;
            this.purchase = purchase;
            this.skus = skus;
        }

        @Override
        public void run() throws IOException {
            switch(this.type) {
        case 0:
            PendingPurchaseTracker tracker = this.manager;
            tracker.dataSource.queuePurchase(this.purchase.c(), (String)this.skus.get(0));
            break;
        default:
            PendingPurchaseTracker owner = this.manager;
            owner.dataSource.queuePurchase(this.purchase.c(), (String)this.skus.get(0));
    }
        }
    }
