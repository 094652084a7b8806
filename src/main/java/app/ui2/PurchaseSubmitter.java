/*
 * Sends a purchase to a remote check and keeps a hash of it in the stored PurList set until the
 * check passes. The set is read and written under one static lock, so concurrent submitters don't
 * lose each other's entries.
 */
package app.ui2;

import app.api.AccountManager;
import app.api.CapabilityChecker;
import app.billing.StringTable;
import app.capture.listener.Counter;
import app.errors.ErrorCallback;
import app.prefs.AppPrefs;

import java.io.IOException;
import java.util.HashSet;

public final class PurchaseSubmitter implements Counter {

    public final AppPrefs store;
    public final CapabilityChecker sender;
    public final AccountManager settings;
    public static final Object lock = new Object();

    public PurchaseSubmitter(AppPrefs store, CapabilityChecker sender, AccountManager settings) {
        this.store = store;
        this.sender = sender;
        this.settings = settings;
    }

    @Override
    public final void submitPurchase(StringTable purchase) throws IOException {
        if (purchase == null) {
            return;
        }
        String token = (String) purchase.strings;
        String message = (String) purchase.buffer;
        int sdkInt = purchase.count;
        String purHash;
        // The purchase stays in the pending list until it has been verified
        synchronized (lock) {
            HashSet<String> history = this.store.getPurchases();

            // The same hash is removed again after a successful check.
            purHash = ErrorCallback.encode(purchase);
            history.add(purHash);
            this.store.store.putStringSet("PurList", history);
        }

        boolean sent;
        if (this.settings.isSignedIn()) {
            // Signed-in users go through checkAccess with the purchase count, others through
            // checkPermission. In both cases a false reply sets sent and causes an IOException,
            // which leaves the hash in PurList.
            sent = !this.sender.checkAccess(sdkInt, token, message, this.settings.getToken());
        } else {
            sent = !this.sender.checkPermission(token, message, this.settings.getToken());
        }

        if (sent) {
            throw new IOException();
        } else {
            synchronized (lock) {
                HashSet<String> history = this.store.getPurchases();

                history.remove(purHash);
                this.store.store.putStringSet("PurList", history);
            }
        }
    }

    /**
     * Wraps the pair in a StringTable with count 0, which becomes the sdkInt given to checkAccess.
     */
    public final void queuePurchase(String token, String message) throws IOException {
        StringTable info = new StringTable(0, token, message);
        this.submitPurchase(info);
    }
}
