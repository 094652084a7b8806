// Stand-in for the Google Play Billing library (a billing service, not served by the registry): what a purchase flow is launched with.
package billingapi;

import java.util.ArrayList;
import java.util.List;

public final class FlowParams {
    public boolean isSubscriptionFlow;
    /** The obfuscated account id, null when none is passed. */
    public String accountId;
    public SubscriptionUpdate updateParams;
    public ArrayList extraParams;
    /** The products to buy, each a ProductParams. */
    public List productList;

    /** One product of the flow and the offer it is bought under. */
    public static final class ProductParams {
        public final ProductItem productDetails;
        public final String offerToken;

        public ProductParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductItem productDetails;
            public String offerToken;
        }
    }

    /** Replacing an owned subscription: the old purchase's token, none for a new purchase. */
    public static final class SubscriptionUpdate {
        public String oldPurchaseToken;
    }
}
