// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the
// sink of billing log entries. It keeps them in the device log; nothing is sent to the billing service.
package billinglog;

import android.util.Log;

import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.v3_2;

public final class BillingLogSink {
    public Transport<v3_2> transport;
    public boolean disabled;

    public void log(v3_2 entry) {
        if (!disabled) {
            Log.i("BillingLogger", entry.toString());
        }
    }
}
