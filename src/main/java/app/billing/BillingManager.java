/*
 * Wraps the billing client behind BillingHelper. connect builds the client and starts setup, and
 * the query, acknowledge and consume methods pass requests to it. Nested callback classes turn
 * each asynchronous reply into one call on the single registered listener. A zero result.a goes to
 * the matching listener method; any other value becomes a numeric code through notifyError. The
 * request methods check isReady first and report code 7 when the client is absent or its d() is
 * false. Set the listener before connect, because every callback drops its result while the
 * listener is null.
 */
package app.billing;

import A2.ErrorCallback;
import D1.CacheClock;
import H1.TimeoutCallback;
import L0.x_2;
import app.capture.listener.BillingHelper;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.F0_2;
import com.google.android.gms.internal.play_billing.K_2;
import com.google.android.gms.internal.play_billing.N_2;
import com.google.android.gms.internal.play_billing.h0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingManager implements BillingHelper {
    /**
     * Null until connect, and null again after a disconnect that found it ready; isReady treats
     * null as not ready.
     */
    public L0.c_2 billingClient;
    /**
     * Callbacks read this field when a reply arrives, so replacing the listener also redirects
     * replies that are still in flight.
     */
    public BillingHelper.BillingListener listener;
    /**
     * These callback objects are created once per manager and reused for every connection and
     * query.
     */
    public final PurchasesUpdatedRelay purchasesListener = new PurchasesUpdatedRelay(this);
    public final ManagerHolder ownerHolder = new ManagerHolder(this);
    public final ProductDetailsCallback productDetailsListener = new ProductDetailsCallback(this);

    /**
     * Receives the setup result once connect registers it through client.g.
     */
    public static final class ManagerHolder {
        public final BillingManager manager;

        public ManagerHolder(BillingManager manager) {
            this.manager = manager;
        }

        /** A connected client is reported through onConnected; a failed setup as error 7. */
        public void onBillingSetupFinished(com.android.billingclient.api.a_2 result) {
            // A setup result that arrives after reset, when the listener is null, is ignored.
            if (manager.listener == null) return;
            if (result.a == 0) {
                manager.listener.onConnected();
            } else {
                manager.notifyError(7);
            }
        }
    }

    /**
     * Keeps the purchase so the asynchronous reply can say which one was acknowledged; a failure
     * reports code 3.
     */
    public static final class AcknowledgeCallback {
        public final BillingManager manager;
        public final Purchase purchase;

        public AcknowledgeCallback(BillingManager manager, Purchase purchase) {
            this.manager = manager;
            this.purchase = purchase;
        }

        public void onAcknowledgeResponse(com.android.billingclient.api.a_2 result) {
            if (manager != null && manager.listener != null) {
                if (result.a == 0) {
                    manager.listener.onPurchaseAcknowledged(purchase);
                } else {
                    manager.notifyError(3);
                }
            }
        }
    }

    /**
     * Success is passed on as onPurchaseUpdated with the kept purchase; a failure reports code 4.
     */
    public static final class ConsumeCallback {
        public final BillingManager manager;
        public final Purchase purchase;

        public ConsumeCallback(BillingManager manager, Purchase purchase) {
            this.manager = manager;
            this.purchase = purchase;
        }

        public void onConsumeResponse(com.android.billingclient.api.a_2 result) {
            if (manager != null && manager.listener != null) {
                if (result.a == 0) {
                    manager.listener.onPurchaseUpdated(purchase);
                } else {
                    manager.notifyError(4);
                }
            }
        }
    }

    /**
     * connect registers this relay as the purchases-update listener on the builder.
     */
    public static final class PurchasesUpdatedRelay {
        public final BillingManager manager;

        public PurchasesUpdatedRelay(BillingManager manager) {
            this.manager = manager;
        }

        public void onPurchasesUpdated(com.android.billingclient.api.a_2 billingResult, List<Purchase> purchases) {
            if (manager != null && manager.listener != null) {
                // Each purchase in a successful list is reported on its own through
                // onPurchaseConsumed. A zero result with a null list falls through to code 10;
                // result.a 1 gives code 6, 7 gives 9, and any other value gives 10.
                if (billingResult.a == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        manager.listener.onPurchaseConsumed(purchase);
                    }
                } else if (billingResult.a == 1) {
                    manager.notifyError(6);
                } else if (billingResult.a == 7) {
                    manager.notifyError(9);
                } else {
                    manager.notifyError(10);
                }
            }

        }
    }

    /**
     * Keeps the product type that was queried, so listeners can tell "inapp" replies from "subs"
     * replies and chain the next query.
     */
    public static final class PurchaseHistoryCallback {
        public final BillingManager manager;
        public final String productType;

        public PurchaseHistoryCallback(BillingManager manager, String productType) {
            this.manager = manager;
            this.productType = productType;
        }

        /**
         * This callback carries no result code. queryPurchases also calls it directly on its
         * fallback paths, so listeners get replies of the same shape whether or not a query ran.
         */
        public void onHistoryResponse(List purchases) {
            if (manager.listener != null) {
                manager.listener.onPurchaseHistory(productType, purchases);
            }

        }
    }

    @Override
    public void setListener(BillingHelper.BillingListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect(Context context) {
        // An already-ready client is reused and no new client is built. The listener is told at
        // once, so it must be non-null by this point.
        if (billingClient != null && billingClient.d()) {
            listener.onConnected();
        } else {
            L0.b_2.a_2 builder = new L0.b_2.a_2(context);
            builder.c = purchasesListener;
            builder.a = new ErrorCallback(9);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (builder.c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (builder.a == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            L0.c_2 client;
            if (builder.c != null) {
                ErrorCallback pendingParams = builder.a;
                PurchasesUpdatedRelay updatesListener = builder.c;
                // builder.a() picks between the x_2 and L0.c_2 constructors; both get the same
                // pending parameters, context and updates relay.
                if (builder.a()) {
                    client = new x_2(pendingParams, context, updatesListener);
                } else {
                    client = new L0.c_2(pendingParams, context, updatesListener);
                }
            } else {
                ErrorCallback pendingParams = builder.a;
                if (builder.a()) {
                    client = new x_2(pendingParams, context);
                } else {
                    client = new L0.c_2(pendingParams, context);
                }
            }
            // The field is set before g(ownerHolder) starts setup, so onConnected handlers calling
            // isReady-guarded methods find the new client.
            billingClient = client;
            client.g(ownerHolder);
        }
    }

    @Override
    public void reset() {
        // Disconnects while the old listener is still set, then clears it, so later replies from
        // the dropped client reach no one.
        disconnect();
        listener = null;
    }

    public boolean isReady() {
        return billingClient != null && billingClient.d();
    }

    @Override
    public void disconnect() {
        // Only a ready client is ended and cleared; a client whose d() is false stays in the
        // field. Exceptions from c() are swallowed, so the field is still cleared.
        if (billingClient != null && billingClient.d()) {
            try {
                billingClient.c();
            } catch (Exception ignored) {}
            billingClient = null;
        }
    }

    @Override
    public void queryProducts(String productType, List productIds) {
        // When not ready, the listener gets code 7 and no onProductDetails call.
        if (!isReady()) {
            notifyError(7);
        } else {
            // Each id becomes one product entry with the same productType. The cast means a
            // non-String element throws ClassCastException.
            ArrayList productList = new ArrayList<>();
            for (String productId : (List<String>) productIds) {
                L0.f_2.b_2.a_2 queryProductBuilder = new L0.f_2.b_2.a_2();
                queryProductBuilder.a = productId;
                queryProductBuilder.b = productType;
                productList.add(queryProductBuilder.a());
            }
            L0.f_2.a_2 params_builder = new L0.f_2.a_2();
            params_builder.a(productList);
            if (params_builder.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            // Replies come back on the shared productDetailsListener, which gets no request
            // details, so replies to overlapping queries can't be told apart.
            billingClient.f(new L0.f_2(params_builder), productDetailsListener);
        }
    }

    /**
     * Single-id version of queryProducts: the first argument is the id and the second is the
     * product type.
     */
    public void queryProduct(String productId, String productType) {
        if (!isReady()) {
            notifyError(7);
        } else {
            L0.f_2.b_2.a_2 queryProductBuilder = new L0.f_2.b_2.a_2();
            queryProductBuilder.a=productId;
            queryProductBuilder.b=productType;
            List productList =  Collections.singletonList(queryProductBuilder.a());
            L0.f_2.a_2 params_builder = new L0.f_2.a_2();
            params_builder.a(productList);
            if (params_builder.a == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            billingClient.f(new L0.f_2(params_builder), productDetailsListener);
        }
    }

    /**
     * Every error code ends up here. With no listener the code is dropped; the local copy keeps
     * the null check and the call on the same reference.
     */
    public void notifyError(int errorType) {
        BillingHelper.BillingListener bl = listener;
        if (bl != null) {
            bl.onError(errorType);
        }

    }

    /**
     * Each fallback branch below answers the callback directly with h0_2.l, so a history listener
     * gets a reply even when no query is sent.
     */
    public void queryPurchases(String productType) {
        if (!isReady()) {
            notifyError(7);
        } else {
            L0.c_2 client = billingClient;
            PurchaseHistoryCallback historyCallback = new PurchaseHistoryCallback(this, productType);
            if (!client.d()) {
                client.y(2, 9, com.android.billingclient.api.b_2.k);
                K_2 ignored = N_2.i;
                historyCallback.onHistoryResponse(h0_2.l);
            } else if (TextUtils.isEmpty(productType)) {
                F0_2.f("BillingClient", "Please provide a valid product type.");
                client.y(50, 9, com.android.billingclient.api.b_2.f);
                K_2 ignored = N_2.i;
                historyCallback.onHistoryResponse(h0_2.l);
            } else if (L0.c_2.h(new L0.i_2(client, productType, historyCallback, 1), 30000L, new TimeoutCallback(client, historyCallback, 2, false), client.w(), client.l()) == null) {
                // The query could not be scheduled (30 second timeout).
                client.y(25, 9, client.i());
                K_2 ignored = N_2.i;
                historyCallback.onHistoryResponse(h0_2.l);
            }
        }

    }

    /**
     * A null purchase throws, and this check runs before the readiness check, so it fails even
     * when disconnected.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (purchase != null) {
            String.valueOf(purchase.b());
        }
        if (purchase == null) {
            throw new RuntimeException(Purchase.class.getName() + " is null");
        } else if (!isReady()) {
            notifyError(7);
        } else {
            // Only purchases whose b() is 1 and whose acknowledged flag is false are sent. Every
            // other purchase returns with no listener call, so a caller waiting on
            // onPurchaseAcknowledged hears nothing for it.
            if (purchase.b() == 1) {
                // optBoolean defaults to true, so a JSON object without the key counts as
                // acknowledged and is skipped.
                boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);

                if (!isAcknowledged) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        L0.a_2 builder = new L0.a_2();
                        builder.b = purchaseToken;
                        billingClient.a(builder, new AcknowledgeCallback(this, purchase));
                    }
                }
            }

        }
    }

    /**
     * Same null and readiness rules as acknowledgePurchase, but with no acknowledged-flag check:
     * any purchase whose b() is 1 is consumed.
     */
    public void consumePurchase(Purchase purchase) {
        if (purchase != null) {
            String.valueOf(purchase.b());
        }
        if (purchase == null) {
            throw new RuntimeException(Purchase.class.getName() + " is null");
        } else if (!isReady()) {
            notifyError(7);
        } else {
            if (purchase.b() == 1) {
                String purchaseToken = purchase.c();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    // Only the token is set on this parameter object before the client call.
                    CacheClock consumableParam = new CacheClock(5, false);
                    consumableParam.token = purchaseToken;
                    billingClient.b(consumableParam, new ConsumeCallback(this, purchase));
                }
            }

        }
    }

    /**
     * Shared by queryProducts and queryProduct; a failure reports code 8.
     */
    public static final class ProductDetailsCallback {
        public final BillingManager manager;

        public ProductDetailsCallback(BillingManager manager) {
            this.manager = manager;
        }

        public void onProductDetailsResponse(com.android.billingclient.api.a_2 billingResult, ArrayList productDetailsList) {
            if ((manager != null) && (manager.listener != null)) {
                if (billingResult.a == 0) {
                    manager.listener.onProductDetails(productDetailsList);
                } else {
                    manager.notifyError(8);
                }
            }
        }
    }
}
