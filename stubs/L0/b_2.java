// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the client's builder.
package L0;

import A2.ErrorCallback;
import android.content.Context;
import app.billing.BillingManager;

public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
        public final Context context;
        public ErrorCallback a;
        /** Whether the client for alternative billing is built. */
        public boolean b;
        public BillingManager.PurchasesUpdatedRelay c;

        public a_2(Context context) {
            this.context = context;
        }

        public boolean a() {
            return b;
        }
    }
}
