/*
 * Recovers purchases for the subscription verify screen. On connect it first looks for a stored
 * pending entry in AppPrefs and loads it into the fragment's view model. Failing that, it walks
 * the "inapp" and then the "subs" history and acknowledges or consumes the first purchase that
 * needs it. Replies become StringTable records loaded into the view model, and errors become
 * fragment status messages. fragment may be null at any time; reset clears it and disconnects.
 */
package app.billing;

import app.capture.listener.BillingHelper;
import app.prefs.AppPrefs;
import app.util2.Utils2;
import app.viewmodel4.PreviewViewModel;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;
import app.task.DelayedRunnable;
import common.Resettable;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SubscriptionPurchaseListener implements BillingHelper.BillingListener, Resettable {
    public SubscriptionVerifyFragment fragment;
    public final BillingManager manager;
    public final AppPrefs pendingSource;

    public SubscriptionPurchaseListener(BillingManager manager, AppPrefs pendingSource) {
        this.manager = manager;
        this.pendingSource = pendingSource;
        // Direct assignment replaces any listener already on the shared manager.
        manager.listener = this;
    }

    @Override
    public void onConnected() {
        // HashSet order is unspecified, so when several valid entries are stored, which one is
        // used is arbitrary.
        HashSet<String> pendingTokens = pendingSource.getPurchases();
        if (pendingTokens.size() != 0) {
            for (String purchaseToken : pendingTokens) {
                StringTable data = null;
                // Stored entries look like "<token>:sku:<sku>[:sku:<count>]".
                if (!Utils2.isBlank(purchaseToken)) {
                    // Example: "tok:sku:premium_a:sku:3" splits into tok, premium_a and 3, giving
                    // a record with count 3. "tok:sku:premium_a" gives count 0, and so does a
                    // non-numeric third part. Entries with no separator, or with a blank token or
                    // item, are skipped.
                    String[] parts = purchaseToken.split(":sku:");
                    if (parts.length >= 2) {
                        int times = 0;
                        if (!Utils2.isBlank(parts[0]) && !Utils2.isBlank(parts[1])) {
                            String token = parts[0];
                            String sku = parts[1];
                            if (parts.length > 2) {
                                try {
                                    times = Integer.parseInt(parts[2]);
                                } catch (Exception ignored) {}
                            }
                            data = new StringTable(times, token, sku);
                        }
                    }
                }
                if (data == null) {
                    continue;
                }
                if (fragment != null) {
                    PreviewViewModel viewModel = fragment.subscriptionViewModel;
                    if (viewModel != null) {
                        viewModel.load(data);
                    }
                }
                // Returns after the first parsed entry even when no fragment or view model is
                // there to take it, so history is not queried in that case.
                return;
            }
        }

        // Reached only when no stored entry parses.
        manager.queryPurchases("inapp");

    }

    @Override
    public void reset() {
        fragment = null;
        manager.disconnect();
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase) {
        if ((fragment != null) && (fragment.subscriptionViewModel != null)) {
                // The removeCallbacks before postDelayed keeps a single timeout pending, so
                // repeated updates restart it instead of stacking.
                fragment.subscriptionViewModel.displayStartIndex = 2;
                fragment.subscriptionViewModel.dispatchUpdate(221);
                // Created once per fragment and reused after that.
                if (fragment.timeoutTask == null) {
                    fragment.timeoutTask = new DelayedRunnable(3, fragment);
                }
                // Restart the timeout (301 seconds).
                fragment.mainHandler.removeCallbacks(fragment.timeoutTask);
                fragment.mainHandler.postDelayed(fragment.timeoutTask, 301000L);
        }

    }

    @Override
    public void onPurchaseAcknowledged( Purchase purchase) {
        if (fragment != null) {
            ArrayList<String> skus = purchase.a();
            if (skus.size() > 0) {
                // Built with count 0, since a live reply has no stored count; purchases with no
                // items are ignored.
                StringTable data = new StringTable(0, purchase.c(), skus.get(0));
                PreviewViewModel viewModel = fragment.subscriptionViewModel;
                if (viewModel != null) {
                    viewModel.load(data);
                }
            }

        }
    }

    @Override
    public void onPurchaseUpdated( Purchase purchase) {
        if (fragment != null) {
            ArrayList<String> skus = purchase.a();
            if (skus.size() > 0) {
                StringTable data = new StringTable(0, purchase.c(), skus.get(0));
                PreviewViewModel viewModel = fragment.subscriptionViewModel;
                if (viewModel != null) {
                    viewModel.load(data);
                }
            }

        }
    }

    @Override
    public void onPurchaseHistory( String productType,  List purchasesList) {
        if (purchasesList != null && purchasesList.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchasesList) {
                ArrayList<String> skus = purchase.a();
                if (skus.size() == 0) {
                    continue;
                }
                String sku = (String)skus.get(0);
                if (sku.startsWith("premium")) {
                    // A "premium" purchase acts only when b() is 1 and its acknowledged flag is
                    // false; any other purchase acts when b() is 1. One acknowledge or consume is
                    // started and the method returns, so later purchases in the list are not
                    // handled in this call.
                    if (purchase.b() != 1 || purchase.c.optBoolean("acknowledged", true)) {
                        continue;
                    }
                    manager.acknowledgePurchase(purchase);
                } else {
                    if (purchase.b() != 1) {
                        continue;
                    }
                    manager.consumePurchase(purchase);
                }
                return;
            }
        }

        // With nothing to do in the "inapp" history, the "subs" history is checked; if it has
        // nothing either, status 1 is shown through onError.
        if (productType.equals("inapp")) {
            manager.queryPurchases("subs");
            return;
        }
        onError(1);

    }

    @Override
    public void onProductDetails( ArrayList productDetailsList) {

    }

    @Override
    public void onError(int error) {
        if (fragment != null) {
            fragment.showStatusMessage(error);
        }

    }
}
