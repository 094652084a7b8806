package app.errors;

import app.billing.StringTable;

/**
 * A purchase as the pending list ("PurList") keeps it until the server has verified it:
 * "<token>:sku:<sku>", and ":sku:<count>" after it when the purchase carries a count, the form
 * SubscriptionPurchaseListener reads back.
 */
public final class ErrorCallback {

    private ErrorCallback() {
    }

    public static String encode(StringTable purchase) {
        String entry = purchase.strings + ":sku:" + purchase.buffer;
        return purchase.count == 0 ? entry : entry + ":sku:" + purchase.count;
    }
}
