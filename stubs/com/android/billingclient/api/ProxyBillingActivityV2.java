// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the
// activity that shows the store's external-offer dialog and sends its result back through D. The
// stand-in has no store to show; nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Gets the response code and extras of the store's dialog. */
    public ResultReceiver D;
}
