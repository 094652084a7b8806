/*
 * Submits a StringTable as a purchase, and may throw IOException.
 */
package app.capture.listener;

import java.io.IOException;

import app.billing.StringTable;

public interface Counter {
    void submitPurchase(StringTable table) throws IOException;
}
