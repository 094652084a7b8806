// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the
// logger the billing client reports its events to.
package billinglog;

import com.google.android.gms.internal.play_billing.b3_2;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.i3_2;
import com.google.android.gms.internal.play_billing.y3_2;
import com.google.android.gms.internal.play_billing.z3_2;

public interface BillingLogger {
    void logEventOne(b3_2 event);

    void logEventTwo(e3_2 event);

    void logEventThree(i3_2 event);

    void logEventFour(y3_2 event);

    void logEventFive(z3_2 event);
}
