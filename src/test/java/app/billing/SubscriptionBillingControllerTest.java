package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import billingapi.ProductItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionBillingControllerTest {

    static ProductItem subscription(String id, long... micros) {
        ArrayList<ProductItem.PricingPhase> phases = new ArrayList<>();
        for (long m : micros) phases.add(new ProductItem.PricingPhase(m, "$" + m / 1000000.0));
        List<ProductItem.OfferDetails> offers = Arrays.asList(
                new ProductItem.OfferDetails("offer", new ProductItem.PricingPhases(phases)));
        return new ProductItem(id, "subs", offers, null, "token");
    }

    @Test
    public void withTheUnpaidStoreThePricesStayTheBuiltInOnes() {
        BillingManager manager = new BillingManager();
        SubscriptionBillingController controller = new SubscriptionBillingController(manager);
        int[] updates = {0};
        controller.callback = () -> updates[0]++;
        manager.connect(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates[0]);
        assertEquals("$6.99", controller.priceTiers[0].displayPrice);
        assertFalse(controller.priceTiers[0].isSubscription);
    }

    @Test
    public void aFreeTrialThenARisingPriceShowsTheOfferAndTheStruckPrice() {
        SubscriptionBillingController controller = new SubscriptionBillingController(new BillingManager());
        controller.onProductDetails(new ArrayList<>(List.of(subscription("premium", 0, 2990000, 6990000))));
        SubscriptionBillingController.PriceTier tier = controller.priceTiers[0];
        assertTrue(tier.isSubscription);
        assertEquals("$6.99", tier.displayPrice);
        assertEquals("$2.99", tier.originalPrice);
        assertTrue(tier.isOfferAvailable);
        assertTrue(tier.hasBasePlan);
        // The annual tier had no details and keeps its default.
        assertEquals("$69.99", controller.priceTiers[1].displayPrice);
    }

    @Test
    public void aFreeLastPhaseKeepsTheDefaultPriceAndNoRiseStrikesNothing() {
        SubscriptionBillingController.PriceTier fallback = new SubscriptionBillingController.PriceTier(false, "$1", "$2", false, false);
        SubscriptionBillingController.PriceTier free = SubscriptionBillingController.buildPriceTier(
                new ArrayList<>(List.of(new ProductItem.PricingPhase(0, "free"))), fallback);
        assertEquals("$1", free.displayPrice);
        assertEquals("$2", free.originalPrice);
        SubscriptionBillingController.PriceTier falling = SubscriptionBillingController.buildPriceTier(
                new ArrayList<>(List.of(new ProductItem.PricingPhase(5000000, "$5"), new ProductItem.PricingPhase(3000000, "$3"))), fallback);
        assertEquals("$3", falling.displayPrice);
        assertFalse(falling.hasBasePlan);
        assertFalse(falling.isOfferAvailable);
    }

    @Test
    public void aProductWithoutOffersLeavesItsTier() {
        SubscriptionBillingController controller = new SubscriptionBillingController(new BillingManager());
        controller.onProductDetails(new ArrayList<>(List.of(new ProductItem("premium_annual", "subs", null, null, ""))));
        assertFalse(controller.priceTiers[1].isSubscription);
    }
}
