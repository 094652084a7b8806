// Stand-in for the Google Play Billing library (a billing service, not served by the registry): a product's details as the Play Store describes it.
package billingapi;

import java.util.ArrayList;
import java.util.List;

public final class ProductItem {
    public final String productId;
    /** subs or inapp. */
    public final String productType;
    /** A subscription's offers, null for a one-time product. */
    public final List<OfferDetails> subscriptionOfferDetails;
    public final OneTimeOffer oneTimeOffer;
    public final String serializedToken;

    public ProductItem(String productId, String productType, List<OfferDetails> subscriptionOfferDetails,
                       OneTimeOffer oneTimeOffer, String serializedToken) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.oneTimeOffer = oneTimeOffer;
        this.serializedToken = serializedToken;
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public String getSerializedToken() {
        return serializedToken;
    }

    public static final class OneTimeOffer {
        public final String title;
        public final String offerToken;

        public OneTimeOffer(String title, String offerToken) {
            this.title = title;
            this.offerToken = offerToken;
        }
    }

    public static final class OfferDetails {
        public final String offerToken;
        public final PricingPhases pricingPhases;

        public OfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }
    }

    public static final class PricingPhases {
        public final ArrayList<PricingPhase> phaseList;

        public PricingPhases(ArrayList<PricingPhase> phaseList) {
            this.phaseList = phaseList;
        }
    }

    public static final class PricingPhase {
        public final long priceAmountMicros;
        public final String formattedPrice;

        public PricingPhase(long priceAmountMicros, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.formattedPrice = formattedPrice;
        }
    }
}
