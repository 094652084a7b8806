/*
 * Connects to billing with a Context and queries products by type and ids. It reports connection,
 * product details, purchase history, errors and purchase changes to the BillingListener set
 * through setListener.
 */
package app.capture.listener;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface to manage Google Play Billing with a listener.
 */
public interface BillingHelper {

    void setListener(BillingListener listener);

    void connect(Context context);

    void disconnect();

    /** Ends the connection and drops the listener. */
    void reset();

    /**
     * productIds is a raw List, so its element type is unchecked.
     */
    void queryProducts(String type, List productIds);

    /**
     * The callbacks carry raw lists and Purchase objects, and onError gets an int response code.
     */
    interface BillingListener {

        void onConnected();

        void onPurchaseHistory(String type, List purchases);

        void onProductDetails(ArrayList products);

        void onError(int responseCode);

        void onPurchaseUpdated(Purchase purchase);

        void onPurchaseAcknowledged(Purchase purchase);

        void onPurchaseConsumed(Purchase purchase);
    }
}
