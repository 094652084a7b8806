// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the activity
// that shows the store's dialogs and hands their result to the receiver the client gave it.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    /** Told the response code and extras of the external offer dialog. */
    public ResultReceiver D;
}
