package app.billing;

import app.api.TextProvider;
import app.attributes.FlowUtils;
import app.ui2.AuthManager;
import app.util2.Utils2;

import android.util.Base64;

import java.util.Locale;

public final class AccountIdTask extends BillingFlowHandler {
    public final AuthManager identity;
    public final TextProvider idSource;

    public AccountIdTask(BillingManager billingClient, AuthManager identity, TextProvider idSource) {
        super(billingClient);
        this.identity = identity;
        this.idSource = idSource;
    }

    @Override
    public void onConnected() {
        // pendingAction 0 queries the product, 1 acknowledges the held purchase if there is one,
        // and any other value does nothing.
        if (pendingAction == 0) {
            billingClient.queryProduct(productSku, offerTag);
        } else if (pendingAction == 1 && purchase != null) {
            billingClient.acknowledgePurchase(purchase);
        }

    }

    @Override
    public String getObfuscatedAccountId() {
        String accountId;
        if (identity.prefs.isSignedIn()) {
            accountId = identity.fetchProfile(true).getId();
        } else {
            String email = identity.accountInfo.getEmail();
            if (Utils2.isBlank(email)) {
                return null;
            }

            // Locale.US keeps lowercasing the same under every device language, so one account
            // always gives the same text.
            accountId = idSource.getText().toLowerCase(Locale.US) + ":" + email;
        }

        if (Utils2.isBlank(accountId)) {
            return null;
        } else {
            String hash = Base64.encodeToString(FlowUtils.xorBytes(accountId.getBytes(), new byte[]{1, 2, 3, 4}), Base64.NO_WRAP);
            // Base64 adds 4 characters per 3 input bytes, so 64 characters fit at most 48 bytes of
            // xorBytes output. Longer ids give null, not a truncated value.
            return hash.length() <= 64 ? hash : null;
        }
    }
}
