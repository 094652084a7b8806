/*
 * Keeps display prices for the two subscriptions. queryProducts requests both IDs, and
 * onProductDetails takes the pricing phases of each product's first offer, replaces the matching
 * default tier through buildPriceTier and then notifies the callback. The defaults in priceTiers
 * stand until details arrive, and a product missing from the reply keeps its current tier.
 */
package app.billing;

import app.capture.listener.BillingHelper;
import billingapi.ProductItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SubscriptionBillingController extends BillingControllerBase {

    // Indices: 0 = "premium", 1 = "premium_annual"
    public final PriceTier[] priceTiers = new PriceTier[]{
            new PriceTier(false, "$6.99", "$5.49", false, false), // premium
            new PriceTier(false, "$69.99", "$69.99", false, false) // premium_annual
    };

    public SubscriptionBillingController(BillingHelper billingHelper) {
        super(billingHelper);
    }

    @Override
    public final void queryProducts() {
        List<String> productIds = Arrays.asList("premium", "premium_annual");
        billingManager.queryProducts("subs", productIds);
    }


    @Override
    public final void onProductDetails(ArrayList productList) {
        ArrayList<ProductItem.PricingPhase> premiumPhases = null;
        ArrayList<ProductItem.PricingPhase> premiumAnnualPhases = null;
        int count = productList.size();

        for (int i = 0; i < count; i++) {
            ProductItem product = (ProductItem) productList.get(i);
            String productId = product.productId;
            // Products with a null or unknown ID are skipped; a repeated ID overwrites the earlier
            // phases.
            if (productId == null) continue;

            switch (productId) {
                case "premium":
                    premiumPhases = extractPricingPhases(product);
                    break;

                case "premium_annual":
                    premiumAnnualPhases = extractPricingPhases(product);
                    break;
            }
        }

        PriceTier[] tiers = priceTiers;
        // A tier is replaced only when its product returned at least one phase, so buildPriceTier
        // never sees an empty list.
        if (premiumAnnualPhases != null) {
            tiers[1] = buildPriceTier(premiumAnnualPhases, tiers[1]); // premium_annual
        }
        if (premiumPhases != null) {
            tiers[0] = buildPriceTier(premiumPhases, tiers[0]); // premium
        }

        // The callback fires after every reply, even one that changed no tier.
        if (callback != null) {
            callback.onProductsUpdated();
        }
    }

    /**
     * Returns the phase list of the first offer, or null when the offers, the first offer, its
     * phases or the phase list are missing or empty.
     */
    public static ArrayList<ProductItem.PricingPhase> extractPricingPhases(ProductItem product) {
        List<ProductItem.OfferDetails> offers = product.subscriptionOfferDetails;
        if (offers == null || offers.size() == 0) {
            return null;
        }
        ProductItem.OfferDetails offerDetails = offers.get(0);
        if (offerDetails == null) {
            return null;
        }
        ProductItem.PricingPhases pricingPhases = offerDetails.pricingPhases;
        if (pricingPhases == null) {
            return null;
        }
        ArrayList<ProductItem.PricingPhase> phaseList = pricingPhases.phaseList;
        return phaseList != null && phaseList.size() != 0 ? phaseList : null;
    }

    public static PriceTier buildPriceTier(
            ArrayList<ProductItem.PricingPhase> phases, PriceTier fallback) {

        int phaseCount = phases.size();
        // isOfferAvailable is true exactly when the first phase costs 0 micros.
        boolean isOfferAvailable = phases.get(0).priceAmountMicros == 0;

        long lastAmount = phases.get(phaseCount - 1).priceAmountMicros;
        String displayPrice;

        // The last phase's price is shown when it is above 0; otherwise the fallback tier's
        // displayPrice is kept.
        if (lastAmount > 0) {
            ProductItem.PricingPhase lastPhase = phases.get(phaseCount - 1);
            displayPrice = lastPhase.formattedPrice;
        } else {
            displayPrice = fallback.displayPrice;
        }

        ProductItem.PricingPhase strikeThroughPhase = null;
        // Finds the first adjacent pair of paid phases where the price rises; for phases of 0,
        // 4990000 and 6990000 micros, index 0 is skipped as free and index 1 is chosen, so
        // originalPrice comes from the 4990000 phase, hasBasePlan is true and displayPrice comes
        // from the last phase.
        for (int i = 0; i < phases.size() - 1; i++) {
            ProductItem.PricingPhase current = phases.get(i);
            ProductItem.PricingPhase next = phases.get(i + 1);
            if (current.priceAmountMicros != 0 && next.priceAmountMicros != 0
                    && current.priceAmountMicros < next.priceAmountMicros) {
                strikeThroughPhase = current;
                break;
            }
        }

        String originalPrice;
        // With a single phase or no rising pair, originalPrice falls back to the old tier's value.
        originalPrice= strikeThroughPhase != null
                ? strikeThroughPhase.formattedPrice
                : fallback.originalPrice;

        // Built tiers are always marked as subscriptions, unlike the defaults.
        return new PriceTier(
                true,
                displayPrice,
                originalPrice,
                isOfferAvailable,
                strikeThroughPhase != null
        );
    }

    public static final class PriceTier {
        public final boolean isSubscription;
        public final String displayPrice;
        public final String originalPrice;
        public final boolean isOfferAvailable;
        public final boolean hasBasePlan;

        public PriceTier(boolean isSubscription, String displayPrice, String originalPrice,
                         boolean isOfferAvailable, boolean hasBasePlan) {
            this.isSubscription = isSubscription;
            this.displayPrice = displayPrice;
            this.originalPrice = originalPrice;
            this.isOfferAvailable = isOfferAvailable;
            this.hasBasePlan = hasBasePlan;
        }
    }
}
