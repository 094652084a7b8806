/*
 * Runs one purchase flow at a time. start stores the requested sku, request ID and activity, marks
 * the flow pending and connects the BillingManager. onProductDetails then finds that product,
 * builds flow parameters and launches the billing flow. Acknowledged or updated purchases end the
 * flow and go as a request to the verify fragment's view model, while a consumed purchase restarts
 * the fragment's timeout and connects again. Errors clear pending and show a status on the
 * fragment; reset clears the shared activity, fragment and pending state.
 */
package app.billing;

import app.capture.listener.BillingHelper;
import app.util2.Utils2;
import base.BaseActivity;
import billingapi.FlowParams;
import billingapi.ParamsValidator;
import billingapi.ProductItem;
import common.Resettable;
import app.task.DelayedRunnable;
import app.viewmodel4.PreviewViewModel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.N_2;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public abstract class BillingFlowHandler implements BillingHelper.BillingListener, Resettable {
    public final BillingManager billingClient;
    public final Random random = new Random();
    public BaseActivity activity;
    public SubscriptionVerifyFragment verifyFragment;
    public String productSku;
    public String offerTag;
    public int requestId;
    public boolean pending;
    public Purchase purchase;
    public int pendingAction;

    public BillingFlowHandler(BillingManager billingManager) {
        billingClient = billingManager;
        // Registers itself so BillingManager events arrive through the listener methods below.
        billingManager.listener = this;
    }

    public abstract String getObfuscatedAccountId();

    // Resettable implementation

    @Override
    public final void reset() {
        // Clears the activity, fragment and pending flag so a following start is accepted;
        // productSku and requestId keep their old values until start overwrites them.
        activity = null;
        purchase = null;
        verifyFragment = null;
        pending = false;
        billingClient.reset();
    }

    // BillingListener implementation

    @Override
    public final void onPurchaseAcknowledged(Purchase acknowledged) {
        sendPurchaseResult(acknowledged);
    }

    @Override
    public final void onPurchaseConsumed(Purchase consumedPurchase) {
        // Without an activity there is no context to connect with, so the flow just stops being
        // pending.
        if (activity == null) {
            pending = false;
        } else {
            SubscriptionVerifyFragment fragment = verifyFragment;
            if (fragment != null) {
                PreviewViewModel viewModel = fragment.subscriptionViewModel;
                if (viewModel != null) {
                    viewModel.displayStartIndex = 2;
                    viewModel.dispatchUpdate(221);
                    // Restart the verification timeout
                    if (fragment.timeoutTask == null) {
                        // The timeout task is created once per fragment and reused.
                        fragment.timeoutTask = new DelayedRunnable(3, fragment);
                    }
                    Handler handler = fragment.mainHandler;
                    // Removing the queued task before posting it again restarts the 301000 ms
                    // countdown instead of queuing a second one.
                    handler.removeCallbacks(fragment.timeoutTask);
                    handler.postDelayed(fragment.timeoutTask, 301000L);
                }
            }

            // pendingAction 1 and the stored purchase set this connection apart from one made by
            // start, which sets 0.
            pendingAction = 1;
            this.purchase = consumedPurchase;
            Context context = activity.getApplicationContext();
            billingClient.connect(context);
        }
    }

    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        sendPurchaseResult(purchase);
    }

    @Override
    public final void onPurchaseHistory(String productType, List pastPurchases) {
    }

    @Override
    public final void onError(int responseCode) {
        // Any error ends the flow so start can run again; an attached fragment shows a message for
        // the code.
        pending = false;
        if (verifyFragment != null) {
            (verifyFragment).showStatusMessage(responseCode);
        }
    }

    // Launches the billing flow for the requested product once its details arrive
    @Override
    public final void onProductDetails(ArrayList products) {
        // Takes the first product whose productId equals the requested sku; Objects.equals
        // tolerates a null id or sku.
        ProductItem product = null;
        Iterator<ProductItem> iter = ((ArrayList<ProductItem>) products).iterator();
        while (true) {
            if (!iter.hasNext()) break;
            ProductItem p = iter.next();
            if (Objects.equals(p.productId, productSku)) {
                product = p;
                break;
            }
        }

        if (product == null) {
            // A requested sku missing from the details ends the flow through onError with code 8.
            onError(8);
        } else if (activity != null) {
            String obfuscatedAccountId = getObfuscatedAccountId();
            BillingManager manager = billingClient;
            // A manager that is not ready reports 7 instead of launching.
            if (!manager.isReady()) {
                manager.notifyError(7);
            } else {
                FlowParams.ProductParams params;
                // Subscriptions need the token of the first subscription offer; a null or empty
                // offer list or a null first offer reports 1 and returns.
                if (Objects.equals(product.productType, "subs")) {
                    List<ProductItem.OfferDetails> offers = product.subscriptionOfferDetails;
                    if (offers == null || offers.size() == 0) {
                        manager.notifyError(1);
                        return;
                    }

                    ProductItem.OfferDetails offerDetails = offers.get(0);
                    if (offerDetails == null) {
                        manager.notifyError(1);
                        return;
                    }

                    String token = offerDetails.offerToken;
                    FlowParams.ProductParams.Builder paramsBuilder = new FlowParams.ProductParams.Builder();
                    paramsBuilder.productDetails = product;
                    if (product.getOneTimeOffer() != null) {
                        product.getOneTimeOffer().getClass();
                        if (product.getOneTimeOffer().offerToken != null) {
                            String oneTimeOfferToken = product.getOneTimeOffer().offerToken;
                            paramsBuilder.offerToken = oneTimeOfferToken;
                        }
                    }
                    // An empty token throws rather than reporting an error, so the exception
                    // propagates out of onProductDetails.
                    if (TextUtils.isEmpty(token)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }

                    // The subscription offer's token is set after any one-time offer token, so it
                    // is the one the flow uses.
                    paramsBuilder.offerToken = token;
                    if (paramsBuilder.productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }

                    if (paramsBuilder.productDetails.subscriptionOfferDetails != null && token == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }

                    params = new FlowParams.ProductParams(paramsBuilder);
                } else {
                    // Other products carry the one-time offer token when there is one; a missing
                    // token only throws if the product also has subscription offer details.
                    FlowParams.ProductParams.Builder p = new FlowParams.ProductParams.Builder();
                    p.productDetails = product;
                    if (product.getOneTimeOffer() != null) {
                        product.getOneTimeOffer().getClass();
                        if (product.getOneTimeOffer().offerToken != null) {
                            String offerToken = product.getOneTimeOffer().offerToken;
                            p.offerToken = offerToken;
                        }
                    }
                    if (p.productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (p.productDetails.subscriptionOfferDetails != null && p.offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    params = new FlowParams.ProductParams(p);
                }

                List<FlowParams.ProductParams> targetList = Collections.singletonList(params);
                List<FlowParams.ProductParams> params2 = new ArrayList<>(targetList);


                // Blank IDs and IDs longer than 64 characters are dropped, so a 65-character ID
                // launches the flow with a null account ID.
                String accountId = Utils2.isBlank(obfuscatedAccountId) || obfuscatedAccountId.length() > 64
                        ? null : obfuscatedAccountId;
                if (((List) params2).isEmpty()) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }

                params2.forEach(new ParamsValidator());
                FlowParams builder = new FlowParams();
                // The flow is marked as a subscription flow when the first product's serialized
                // token is non-empty.
                builder.isSubscriptionFlow = !((List) params2).isEmpty()
                        && !((FlowParams.ProductParams) params2.get(0)).productDetails.getSerializedToken().isEmpty();

                builder.accountId = accountId;
                boolean isOfferTokenEmpty = TextUtils.isEmpty(null);

                boolean hasOldPurchaseInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                if (hasOldPurchaseInfo && !isOfferTokenEmpty) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }

                builder.updateParams = new FlowParams.SubscriptionUpdate();
                builder.extraParams = new ArrayList<>();
                builder.productList = N_2.u(params2);

                // A nonzero response code from launchBillingFlow, or a manager with no listener,
                // reports 2; otherwise pending stays set until a purchase or error callback clears
                // it.
                int result = manager.billingClient.launchBillingFlow(activity, builder).a;
                if (result != 0 || manager.listener == null) {
                    manager.notifyError(2);
                }
            }
        }
    }

    // Start purchase flow
    public final void start(BaseActivity activity, String productSku, String offerTag, int requestId) {
        // Calls while a flow is pending, or without an activity, are ignored, so a second purchase
        // cannot start over the first.
        if (!pending && activity != null) {
            pending = true;
            this.productSku = productSku;
            this.offerTag = offerTag;
            this.requestId = requestId;
            this.activity = activity;
            pendingAction = 0;
            Context context = activity.getApplicationContext();
            // The stored sku, activity and requestId are read later by onProductDetails and
            // sendPurchaseResult.
            billingClient.connect(context);
        }
    }

    // Passes the received purchase to the fragment's view model for verification
    public final void sendPurchaseResult(Purchase purchase) {
        // Any delivered purchase ends the flow, even when no fragment is attached to receive it.
        pending = false;
        if (verifyFragment != null) {
            // Nothing is sent when the returned list is empty; otherwise its first entry becomes
            // the sku of a StringTable request tagged with requestId.
            ArrayList<String> products = purchase.a();
            if (products.size() > 0) {
                String receiptData = purchase.c();
                String sku = products.get(0);
                StringTable request = new StringTable(requestId, receiptData, sku);
                PreviewViewModel viewModel = verifyFragment.subscriptionViewModel;
                if (viewModel != null) {
                    viewModel.load(request);
                }
            }
        }
    }
}
