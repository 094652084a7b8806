// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the client built for alternative billing, which behaves as the plain one.
package L0;

import A2.ErrorCallback;
import android.content.Context;
import app.billing.BillingManager;

public final class x_2 extends c_2 {
    public x_2(ErrorCallback pendingParams, Context context, BillingManager.PurchasesUpdatedRelay updatesListener) {
        super(pendingParams, context, updatesListener);
    }

    public x_2(ErrorCallback pendingParams, Context context) {
        super(pendingParams, context);
    }
}
